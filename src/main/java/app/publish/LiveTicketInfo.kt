/*
 * Wraps a live room's ticket push as a Wire proto3 message that declares no fields, so every field
 * on the wire lands in unknownFields. Decoding keeps those bytes and encoding writes them back
 * unchanged. Equality and hashing rest on them alone, and redacting empties them.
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
 * Pushed ticket state of a live room. Its observers read no field of it; the bytes are kept as unknown
 * fields.
 */
class LiveTicketInfo(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveTicketInfo, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Only the kept bytes are compared, so two pushes are equal exactly when their raw
     * unrecognized content is byte-for-byte the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveTicketInfo) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is cached in the Message base, where 0 marks it as not yet computed; a byte string
     * hashing to 0 is recomputed each time.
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
     * This prints LiveTicketInfo{} whatever was received, because the kept bytes are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(", ", "LiveTicketInfo{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): LiveTicketInfo =
        LiveTicketInfo(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveTicketInfo> = object : ProtoAdapter<LiveTicketInfo>(
            FieldEncoding.LENGTH_DELIMITED, LiveTicketInfo::class, null, Syntax.PROTO_3, null, null
        ) {
            // The size is just the kept bytes, for example 12 for 12 kept bytes, which matches
            // what encode writes.
            override fun encodedSize(value: LiveTicketInfo): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveTicketInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LiveTicketInfo {
                // Every tag falls through to readUnknownField. An empty input therefore gives an
                // instance equal to LiveTicketInfo().
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveTicketInfo(unknownFields = unknownFields)
            }

            // The result equals LiveTicketInfo() whatever was decoded, since the message holds
            // nothing but unknown bytes.
            override fun redact(value: LiveTicketInfo): LiveTicketInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
