/*
 * Wraps a single string identifier under tag 1 for the Wire runtime with proto3 rules. An empty
 * string is the default and is never written. The companion ADAPTER encodes and decodes it and
 * keeps unrecognised tags as unknown bytes, so they survive a round trip. Redaction keeps the
 * identifier and strips only the unknown bytes.
 */
package app.live.message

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
import strings.StringDecoder

public class LiveId(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "liveId", label =
            WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val live_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveId, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; instances are made through the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(unshift("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

    /**
     * Keeps live_id and swaps only the unknown bytes; redact relies on this.
     */
    public fun copy(unknownFields: ByteString): LiveId = LiveId(live_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveId) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // The cached value 0 counts as "not yet computed", so a true hash of 0 is recalculated on
        // each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The identifier is always printed, even when empty, and is passed through sanitize before
        // display.
        result += StringDecoder.decode("pmzicmhA") + sanitize(live_id)
        return result.joinToString(prefix = StringDecoder.decode("GpemqRi{YwivXewoVi{evhViu!"), separator = StringDecoder.decode("0 "),
                postfix = StringDecoder.decode("#"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveId> = object : ProtoAdapter<LiveId>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveId::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2pmzi2GpemqRi{YwivXewoVi{evhViu"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3pmzi2tvsxs"),
        ) {
            public override fun encodedSize(`value`: LiveId): Int {
                var size = value.unknownFields.size
                // Under proto3 identity omission, "" adds nothing. For "ab" the cost is one tag
                // byte, one length byte and two data bytes, giving 4.
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: LiveId) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: LiveId) {
                // Writing the unknown bytes first to the reverse writer places them after tag 1 in
                // the final output, the same order as the forward writer.
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            public override fun decode(reader: ProtoReader): LiveId {
                var live_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when(tag) {
                    // If tag 1 appears more than once, each read overwrites the last, so the final
                    // value wins.
                    1 -> live_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return LiveId(
                  live_id = live_id,
                  unknownFields = unknownFields
                )
            }

            // The identifier is kept as is; only the unknown bytes are removed.
            public override fun redact(`value`: LiveId): LiveId = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

// Rotates each printable ASCII character four places back within that range; other characters pass through.
private fun unshift(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Adding 94 to a negative remainder brings it into 0 to 93, so every code from 33 to
            // 127 maps back into the range starting at 33.
            var rotated = code % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
