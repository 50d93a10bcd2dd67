/*
 * Models a protobuf message that keeps every field as opaque unknown bytes. decode stores each tag
 * it meets in unknownFields, encode writes those bytes back unchanged, and equality, hashing and
 * copying all work on that one byte string. The companion ADAPTER is how Wire reads and writes it,
 * both on its own and nested in a parent message as a length-delimited field.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * One gift action of a live room push (GiftActionList.list; live.GiftAction on the wire). No field of it is
 * read in the app; the bytes are kept as unknown fields.
 */
class GiftMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftMessage, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftMessage) return false
        // With no declared fields, two messages are equal exactly when their kept bytes match.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cached hash as not yet computed, so a hash that really comes out zero is
        // worked out again on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // There are no fields to list, so the text is always GiftMessage{}.
        return result.joinToString(", ", "GiftMessage{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): GiftMessage =
        GiftMessage(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftMessage> = object : ProtoAdapter<GiftMessage>(
            FieldEncoding.LENGTH_DELIMITED, GiftMessage::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: GiftMessage): Int {
                // The size is only the kept bytes, which matches what encode writes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GiftMessage {
                // Every tag goes to readUnknownField, which keeps its bytes for the result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftMessage(unknownFields = unknownFields)
            }

            // Redaction drops all kept bytes, which leaves an empty message.
            override fun redact(value: GiftMessage): GiftMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
