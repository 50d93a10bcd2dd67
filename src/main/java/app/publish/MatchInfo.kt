/*
 * Holds one string field, match_id under tag 1, as a proto3 message whose companion ADAPTER
 * converts it to and from the wire form. Encoding skips match_id when it is empty, and decoding
 * falls back to empty when tag 1 is absent, so an empty id and a missing one round-trip the same
 * way. Any other tags read during decode are kept as unknown-field bytes and written back after
 * match_id. equals, hashCode and copy treat those bytes as part of the value.
 */
package app.publish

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
import java.util.ArrayList

/**
 * 比赛信息模型
 */
class MatchInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchId",
        schemaIndex = 0
    )
    val match_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchInfo, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing {
        // the message text is stored shifted and restored here
        val chars = CharArray(122)
        // Restores the text the same way as the other messages: codes 33 to 127 move down 4
        // places, wrapping within the 94 codes from 33, so code 40 becomes 36. Every call ends by
        // throwing AssertionError with the result.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (match_id != other.match_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed. If the
        // combined value itself is 0, it is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + match_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // The label comes from StringTable.decode, and the id passes through sanitize before the
        // single entry is joined between the decoded prefix and postfix.
        result += StringTable.decode("qexglcmhA") + sanitize(match_id)
        return result.joinToString(
            prefix = StringTable.decode("Wls{QmwwihSyxfsyrhGeppQshipViu!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }

    fun copy(
        match_id: String = this.match_id,
        unknownFields: ByteString = this.unknownFields,
    ): MatchInfo = MatchInfo(match_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<MatchInfo> = object : ProtoAdapter<MatchInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            MatchInfo::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Wls{QmwwihSyxfsyrhGeppQshipViu"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3gepp2tvsxs")
        ) {
            override fun encodedSize(`value`: MatchInfo): Int {
                var size = value.unknownFields.size
                // Proto3 omits the default, so an empty id adds nothing. An id of "abc" adds 1 tag
                // byte, 1 length byte and 3 data bytes, 5 in all.
                if (value.match_id != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.match_id)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: MatchInfo) {
                if (value.match_id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
                }
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MatchInfo) {
                // The reverse writer fills its output from the end, so unknown fields go first
                // here in order to land after match_id, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.match_id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
                }
            }

            override fun decode(reader: ProtoReader): MatchInfo {
                var matchId: String = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> matchId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchInfo(
                    match_id = matchId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps match_id and drops only the unknown-field bytes.
            override fun redact(value: MatchInfo): MatchInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
