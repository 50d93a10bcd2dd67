/*
 * Defines an immutable proto3 message that carries a single liveId string, and a companion ADAPTER
 * that computes its size, encodes it in forward and reverse order, decodes it and redacts it. An
 * empty liveId is never written, and a missing tag 1 decodes to an empty string, so the two cannot
 * be told apart. Every other tag is preserved in unknownFields and written after the known field.
 * Equality and the cached hash both include those bytes.
 */
package app.live.message

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY on liveId means the empty string is the value assumed whenever tag 1 is absent.
 */
class LiveIdMessage2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0,
    )
    public val liveId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveIdMessage2, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, because there is no builder. The AssertionError text comes from shifting
     * each character of the string below with the same modulo-94 scheme.
     */
    public override fun newBuilder(): Nothing {
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Shifts each printable character within the 33..126 range to recover the message text.
        for (i in 0 until 122) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Codes 33 to 36 go negative after subtracting 37, and adding 94 brings them back
                // into 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveIdMessage2) return false
        // Preserved unknown bytes take part in equality, so a message decoded from bytes with
        // extra fields is not equal to one built with only liveId.
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached on Message with 0 as the "not computed" marker, so a true hash of 0
        // is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // liveId passes through sanitize before it appears in the text.
        result += """${StringTable.ReviewConfig.decodeString("pmzicmhA")}${sanitize(liveId)}"""
        // The output is the decoded prefix, the single liveId entry and the decoded postfix. The
        // separator only matters if more entries are added to the list.
        return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("KixPmziXsspfs|ZmwmfpiIrxv}Viu!"), separator = StringTable.ReviewConfig.decodeString("0 "), postfix = StringTable.ReviewConfig.decodeString("#"))
    }

    public fun copy(liveId: String = this.liveId, unknownFields: ByteString = this.unknownFields):
            LiveIdMessage2 = LiveIdMessage2(liveId, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<LiveIdMessage2> = object : ProtoAdapter<LiveIdMessage2>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveIdMessage2::class, 
            StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2KixPmziXsspfs|ZmwmfpiIrxv}Viu"),
            Syntax.PROTO_3, 
            null, 
            StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
        ) {
            public override fun encodedSize(value: LiveIdMessage2): Int {
                // The size counts the unknownFields bytes plus the tagged liveId, but only when
                // liveId is non-empty, matching what both encode methods write.
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.liveId)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: LiveIdMessage2) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: LiveIdMessage2) {
                // Because the reverse writer prepends, unknown bytes written first end up after
                // the liveId field in the final output.
                writer.writeBytes(value.unknownFields)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            public override fun decode(reader: ProtoReader): LiveIdMessage2 {
                var liveId: String = ""
                // Any tag other than 1 is collected into the returned unknownFields. A repeated
                // tag 1 keeps only the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveIdMessage2(
                    liveId = liveId, 
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes; liveId is kept as it is.
            public override fun redact(value: LiveIdMessage2): LiveIdMessage2 =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
