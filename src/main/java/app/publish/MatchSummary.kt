/*
 * Holds a reply as a Wire proto3 message that declares no fields, keeping every received field as
 * raw unknownFields bytes. The companion ADAPTER reads all tags into those bytes, writes them back
 * verbatim, and sizes them as their plain length. equals and hashCode depend only on those bytes,
 * and redact discards them.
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
 * Reply of the outbound call settings request (MissedCallRepository.fetchOutboundSettings). Its callers
 * read no field of it; the bytes are kept as unknown fields.
 */
class MatchSummary(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchSummary, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    /**
     * Equality is decided by the raw bytes alone. The same content sent with fields in a different
     * order counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchSummary) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The result is cached in the base class field, with 0 standing for not yet computed. An
     * instance whose bytes hash to 0 recomputes the value on every call.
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
     * The output is always MatchSummary{}, even when bytes are held, since none are listed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(", ", "MatchSummary{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): MatchSummary =
        MatchSummary(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MatchSummary> = object : ProtoAdapter<MatchSummary>(
            FieldEncoding.LENGTH_DELIMITED, MatchSummary::class, null, Syntax.PROTO_3, null, null
        ) {
            // encode writes only the kept bytes, so the size is their length; an empty instance
            // sizes to 0.
            override fun encodedSize(value: MatchSummary): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: MatchSummary) {
                writer.writeBytes(value.unknownFields)
            }

            // No tag is recognized, so each one is copied into the unknown bytes. Decoding then
            // re-encoding returns the same bytes.
            override fun decode(reader: ProtoReader): MatchSummary {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchSummary(unknownFields = unknownFields)
            }

            // Clearing the unknown bytes leaves an instance equal to MatchSummary().
            override fun redact(value: MatchSummary): MatchSummary = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
