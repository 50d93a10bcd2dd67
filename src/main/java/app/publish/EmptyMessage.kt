/*
 * Protobuf message that declares no fields, used as a request body. Its adapter reads every
 * incoming tag into the unknown-field bytes and writes them back unchanged, so a default instance
 * encodes to an empty payload. Two instances are equal, and hash alike, exactly when those bytes
 * match; redact clears them.
 */
package app.publish

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Request with no fields (PrivateRoomRepositoryImpl.fetchCurrentRoom).
 */
class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed once and stored in the base class; 0 marks it unset, so a zero hash is recalculated
     * on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(", ", "EmptyMessage{", "}")
    }

    /**
     * Only the unknown bytes can be replaced; passing ByteString.EMPTY gives a message equal to
     * EmptyMessage().
     */
    fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage =
        EmptyMessage(unknownFields)

    /** The form the Java caller uses, with the default-argument mask. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this(ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED, EmptyMessage::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: EmptyMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Any field a newer sender adds is preserved rather than dropped, so re-encoding this
            // value reproduces it.
            override fun decode(reader: ProtoReader): EmptyMessage {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage(unknownFields = unknownFields)
            }

            // Redaction leaves no bytes, so the result always encodes to zero length.
            override fun redact(value: EmptyMessage): EmptyMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
