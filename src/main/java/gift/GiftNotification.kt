/*
 * Models one proto3 message without declared fields. decode routes every tag into unknownFields,
 * and the companion ADAPTER writes exactly those bytes back. equals, hashCode and encodedSize
 * derive from the byte string alone, toString shows no content, and redact yields an empty copy.
 */
package gift

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A server push of the pbrevenue topic (PushDispatcher hands it to its revenue listeners). No field of it
 * is read in the app; the bytes are kept as unknown fields.
 */
class GiftNotification(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftNotification, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Equality is byte equality of the kept unknown fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftNotification) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash lives in Message's cache field, with 0 meaning unset, so a computed hash of 0 is
     * worked out again on each call.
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
        // The arguments are separator, prefix and postfix in that order, and the list stays empty,
        // giving GiftNotification{}.
        return result.joinToString(", ", "GiftNotification{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): GiftNotification =
        GiftNotification(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftNotification> = object : ProtoAdapter<GiftNotification>(
            FieldEncoding.LENGTH_DELIMITED, GiftNotification::class, null, Syntax.PROTO_3, null, null
        ) {
            // The encoded size is the count of kept bytes, so 20 bytes read give 20.
            override fun encodedSize(value: GiftNotification): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftNotification) {
                writer.writeBytes(value.unknownFields)
            }

            // The when has only an else branch, so every tag is read as unknown and kept for
            // re-encoding.
            override fun decode(reader: ProtoReader): GiftNotification {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftNotification(unknownFields = unknownFields)
            }

            // Dropping the unknown bytes leaves nothing, so a redacted notification encodes to
            // zero bytes.
            override fun redact(value: GiftNotification): GiftNotification = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
