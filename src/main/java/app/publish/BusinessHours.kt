/*
 * Wire message with no declared fields. Decoding keeps every tag it meets as raw unknown-field
 * bytes, and encoding writes those same bytes back, so a reply passes through unchanged. Equality,
 * hashing and copy depend only on those bytes, and redact empties them.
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
 * Reply of the private room entry request (SendRequestFlow, PrivateRoomRepository.fetchSetting). Its
 * callers read no field of it; the bytes are kept as unknown fields.
 */
class BusinessHours(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BusinessHours, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BusinessHours) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is cached in the base Message's field, with 0 meaning not yet computed, so a hash
     * that happens to be 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints BusinessHours{} whatever unknown bytes the message holds, since there are no named
     * fields to list.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(", ", "BusinessHours{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): BusinessHours =
        BusinessHours(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BusinessHours> = object : ProtoAdapter<BusinessHours>(
            FieldEncoding.LENGTH_DELIMITED, BusinessHours::class, null, Syntax.PROTO_3, null, null
        ) {
            // The size is just the retained unknown bytes, matching what encode writes; a message
            // with none encodes to zero bytes.
            override fun encodedSize(value: BusinessHours): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: BusinessHours) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BusinessHours {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BusinessHours(unknownFields = unknownFields)
            }

            // Drops the unknown bytes, so the redacted value equals BusinessHours().
            override fun redact(value: BusinessHours): BusinessHours = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
