/*
 * Wraps a single repeated list of UserItemReward entries as an immutable proto3 message that also
 * keeps unknown fields from decoding. The companion ADAPTER decodes by appending one element for
 * each tag 1 and keeping other tags as unknown bytes. It encodes the list followed by those bytes,
 * or in the reverse order for ReverseProtoWriter so that the output matches. equals, hashCode and
 * toString compare, hash and print the list and the unknown fields, and the private decodeChars
 * and decodeNameChars helpers produce the labels and strings these members use.
 */
package game.proto

import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import app.util.ListCopies as ListCopier
import okio.ByteString
import strings.TextDecoder

/**
 * There is no copy method here, so decode and redact build new instances directly through this
 * constructor, and redact does so positionally.
 */
public class ProfitMsgList(
    profit_msg_info_list: List<UserItemReward> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProfitMsgList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
            tag = 1,
            adapter = "com.syradex.lib.hiiu.api.game.ProfitMsgInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "profitMsgInfoList",
            schemaIndex = 0,
            )
    /**
     * Holds what ListCopier.immutableCopy returns for the constructor argument, labeled with text
     * from decodeNameChars; every other member reads this property.
     */
    private val profit_msg_info_list: List<UserItemReward> =
            ListCopier.immutableCopy(decodeNameChars("tvsjmxcqwkcmrjscpmwx"), profit_msg_info_list)

    public fun getProfitMsgInfoList(): List<UserItemReward> = profit_msg_info_list

    /**
     * Always throws AssertionError; new values come only from the constructor.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(String(decodeChars(
            "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")))

    /**
     * Unknown fields are compared before the list, so two messages with equal lists but different
     * retained bytes are unequal.
     */
    public override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ProfitMsgList) return false
        if (unknownFields != o.unknownFields) return false
        if (profit_msg_info_list != o.profit_msg_info_list) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached through Message's hashCode field, where 0 means not computed. The result is the
        // hash of unknownFields times 37 plus the hash of the list.
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + profit_msg_info_list.hashCode()
            this.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list leaves result empty, so toString prints just the decoded prefix and
        // postfix.
        if (profit_msg_info_list.isNotEmpty()) result +=
            String(decodeChars("tvsjmxcqwkcmrjscpmwxA")) + profit_msg_info_list
        return result.joinToString(prefix = TextDecoder.decode("Rsxmj}VssqTvsjmxXst7Qiwweki!"),
                separator = TextDecoder.decode("0 "), postfix = TextDecoder.decode("#"))
    }

    public companion object {
        @field:JvmField
        public val ADAPTER: ProtoAdapter<ProfitMsgList> = object : ProtoAdapter<ProfitMsgList>(
                FieldEncoding.LENGTH_DELIMITED,
                ProfitMsgList::class,
                TextDecoder.decode("x}ti2ksskpietmw2gsq3etm2keqi2Rsxmj}VssqTvsjmxXst7Qiwweki"),
                Syntax.PROTO_3,
                null,
                TextDecoder.decode("etm3keqi2tvsxs")
                ) {
            // Adds the unknown bytes to the list's tagged size, which is 0 for an empty list, so
            // an empty message with no unknown fields encodes to zero bytes.
            public override fun encodedSize(value: ProfitMsgList): Int {
                var size = value.unknownFields.size
                size += UserItemReward.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.profit_msg_info_list)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: ProfitMsgList): Unit {
                UserItemReward.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.profit_msg_info_list)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the opposite order to the forward encoder because ReverseProtoWriter
            // builds its output from the end.
            public override fun encode(writer: ReverseProtoWriter, value: ProfitMsgList): Unit {
                writer.writeBytes(value.unknownFields)
                UserItemReward.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.profit_msg_info_list)
            }

            public override fun decode(reader: ProtoReader): ProfitMsgList {
                var profit_msg_info_list = mutableListOf<UserItemReward>()
                // Each tag 1 adds one element in wire order, and all other tags are kept as the
                // unknown bytes returned by forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> profit_msg_info_list += UserItemReward.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProfitMsgList(
                    profit_msg_info_list = profit_msg_info_list,
                    unknownFields = unknownFields
                )
            }

            // Passes arguments positionally, the redacted list first and empty unknown bytes
            // second, to match the constructor's order.
            public override fun redact(value: ProfitMsgList): ProfitMsgList = ProfitMsgList(
                value.profit_msg_info_list.redactElements(UserItemReward.ADAPTER),
                ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Shifts every printable character of the stored text back by four places.
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Only codes 33 to 127 are shifted, and a negative remainder is wrapped. Example:
                // code 34 gives 34 - 37 = -3, -3 % 94 = -3, plus 94 is 91, plus 33 is 124.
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
            return chars
        }

        // Same shift as decodeChars, computed through DB.hW.
        private fun decodeNameChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    // Codes outside 33 to 127 skip DB.hW and are copied unchanged. A negative
                    // result is wrapped by adding 94 before the +33 offset.
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }
    }
}
