/*
 * Wraps a single optional MelraRaResponse under tag 1 as a proto3 message, and the companion
 * ADAPTER handles sizing, encoding in both directions, decoding and redaction. A missing info is
 * null and adds no bytes. Tags other than 1 are kept as unknownFields and written back after the
 * field. There is no builder, so instances come only from the constructor or the decoder.
 */
package app.moment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class MomentRecordMelraRa(
    @field:WireField(tag = 1, adapter = "com.syradex.lib.api.moment.MelraRaInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val info: MelraRaResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MomentRecordMelraRa, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, using the same shifted table as MomentRecord.newBuilder, so no builder is
     * ever returned.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back to build the error message.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                // Same mapping as in MomentRecord: a code in 33..127 moves back 37 places and
                // wraps modulo 94 into 33..126, so code 100 becomes 63 and then 96.
                c -= 37
                var wrapped = c % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                c = wrapped + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MomentRecordMelraRa) return false
        // Unknown fields count toward equality, and info is compared with its own equals, so two
        // records with null info match.
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null info adds 0, so such a record hashes to the unknownFields hash times 37,
            // cached in the inherited field as in MomentRecord.
            result = result * 37 + (info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The label is built only when info is present, so a record without info prints only the
        // prefix and postfix.
        if (info != null) {
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var c = "mrjsA"[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var wrapped = c % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    c = wrapped + 33
                }
                chars[i] = c.toChar()
            }
            // The shifted label characters are written before info's own text.
            result += StringBuilder().append(chars).append(info).toString()
        }
        return result.joinToString(
            prefix = StringDecoder.decode("TmgoQiEgxmsrVwt!"),
            separator = StringDecoder.decode("0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MomentRecordMelraRa> = object : ProtoAdapter<MomentRecordMelraRa>(
            FieldEncoding.LENGTH_DELIMITED, 
            MomentRecordMelraRa::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2tmgoqi2TmgoQiEgxmsrVwt"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3tmgoqi2tvsxs")
        ) {
            override fun encodedSize(value: MomentRecordMelraRa): Int {
                var size = value.unknownFields.size
                // A null info adds nothing; otherwise the size includes tag 1, the nested
                // message's length prefix and its body.
                if (value.info != null) size += MelraRaResponse.ADAPTER.encodedSizeWithTag(1, value.info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MomentRecordMelraRa) {
                if (value.info != null) MelraRaResponse.ADAPTER.encodeWithTag(writer, 1, value.info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MomentRecordMelraRa) {
                // Unknown bytes go first because ReverseProtoWriter prepends, which leaves them
                // after tag 1 in the final output, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.info != null) MelraRaResponse.ADAPTER.encodeWithTag(writer, 1, value.info)
            }

            override fun decode(reader: ProtoReader): MomentRecordMelraRa {
                var info: MelraRaResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces info with the later decoded message instead of
                        // merging the two.
                        1 -> info = MelraRaResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MomentRecordMelraRa(
                    info = info,
                    unknownFields = unknownFields
                )
            }

            // info is redacted through its own adapter when present, and unknown fields are always
            // discarded.
            override fun redact(value: MomentRecordMelraRa): MomentRecordMelraRa = MomentRecordMelraRa(
                info = value.info?.let(MelraRaResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
