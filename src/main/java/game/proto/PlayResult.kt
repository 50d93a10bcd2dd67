/*
 * Holds one play outcome as an immutable proto3 message: a repeated list of ItemPlayCoins entries,
 * three coin totals and a win flag, plus any unknown fields kept from decoding. The companion
 * ADAPTER converts between this class and the wire format. Its decode gathers fields tag by tag
 * and then calls the constructor, while both encode paths and encodedSize skip any scalar field
 * that holds 0 or false. equals, hashCode, toString and copy all read the same six values, and the
 * private decodeChars and decodeNameChars helpers turn stored text into the labels and strings
 * those members use.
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
 * Parameter order matters here: play_item_list comes fourth and unknownFields fifth, between
 * profit_coins and is_win. copy passes its arguments positionally in exactly this order, so
 * reordering these parameters means changing copy as well. OMIT_IDENTITY on each scalar means a
 * value of 0 or false counts as absent on the wire.
 */
public class PlayResult(
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "totalPlayCoins",
            schemaIndex = 1,
            )
    private val total_play_coins: Long = 0,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "rewardCoins",
            schemaIndex = 2,
            )
    private val reward_coins: Long = 0,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "profitCoins",
            schemaIndex = 3,
            )
    private val profit_coins: Long = 0,
    play_item_list: List<ItemPlayCoins> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "isWin",
            schemaIndex = 4,
            )
    private val is_win: Boolean = false
    ) : Message<PlayResult, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared in the body rather than the constructor so the argument can pass through
     * ListCopier.immutableCopy first. Tag 1 is the only repeated field, and the encoders handle it
     * even when the list is empty.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.syradex.lib.hiiu.api.game.PlayItem#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "playItemList",
            schemaIndex = 0,
            )
    /**
     * Holds whatever ListCopier.immutableCopy returns for the constructor argument, called with a
     * label built by decodeNameChars. equals, hashCode, toString and every encoder read this
     * property, not the raw parameter.
     */
    private val play_item_list: List<ItemPlayCoins> =
            ListCopier.immutableCopy(decodeNameChars("tpe}cmxiqcpmwx"), play_item_list)

    public fun getPlayItemList(): List<ItemPlayCoins> = play_item_list

    public fun getTotalPlayCoins(): Long = total_play_coins

    public fun getRewardCoins(): Long = reward_coins

    public fun isWin(): Boolean = is_win

    public fun getProfitCoins(): Long = profit_coins

    /**
     * Always throws AssertionError, so the declared Nothing return never completes; new values
     * come from the constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(String(decodeChars(
            "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")))

    /**
     * Compares unknownFields first and then each field. Two results that differ only in
     * unrecognized bytes kept from decoding are therefore not equal.
     */
    public override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is PlayResult) return false
        if (unknownFields != o.unknownFields) return false
        if (play_item_list != o.play_item_list) return false
        if (total_play_coins != o.total_play_coins) return false
        if (reward_coins != o.reward_coins) return false
        if (profit_coins != o.profit_coins) return false
        if (is_win != o.is_win) return false
        return true
    }

    public override fun hashCode(): Int {
        // Reads the value cached in Message, where 0 means not yet computed, so a message whose
        // combined hash really is 0 recomputes it on every call.
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + play_item_list.hashCode()
            result = result * 37 + total_play_coins.hashCode()
            result = result * 37 + reward_coins.hashCode()
            result = result * 37 + profit_coins.hashCode()
            result = result * 37 + is_win.hashCode()
            this.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The item list appears only when it is non-empty, while the four scalars below are always
        // printed, zeros included.
        if (play_item_list.isNotEmpty()) result += String(decodeChars("tpe}cmxiqcpmwxA")) + play_item_list
        result += TextDecoder.decode("xsxepctpe}cgsmrwA") + total_play_coins
        result += TextDecoder.decode("vi{evhcgsmrwA") + reward_coins
        result += TextDecoder.decode("tvsjmxcgsmrwA") + profit_coins
        result += TextDecoder.decode("mwc{mrA") + is_win
        // Joins the parts with the decoded separator and wraps them in the decoded prefix and
        // postfix; an all-default message still prints four scalar entries.
        return result.joinToString(prefix = TextDecoder.decode("Tpe}TvsjmxMrjs!"),
                separator = TextDecoder.decode("0 "), postfix = TextDecoder.decode("#"))
    }

    /**
     * Any argument left out keeps this instance's value. The call passes play_item_list fourth and
     * is_win last to match the constructor's positional order.
     */
    public fun copy(
        play_item_list: List<ItemPlayCoins> = this.play_item_list,
        total_play_coins: Long = this.total_play_coins,
        reward_coins: Long = this.reward_coins,
        profit_coins: Long = this.profit_coins,
        is_win: Boolean = this.is_win,
    unknownFields: ByteString = this.unknownFields
    ): PlayResult = PlayResult(total_play_coins, reward_coins, profit_coins, play_item_list,
            unknownFields, is_win)

    public companion object {
        // The constructor arguments are the field encoding, the Kotlin class, a type URL built
        // from stored text, proto3 syntax, no identity value and a source file name also built
        // from stored text.
        @field:JvmField
        public val ADAPTER: ProtoAdapter<PlayResult> = object : ProtoAdapter<PlayResult>(
                FieldEncoding.LENGTH_DELIMITED,
                PlayResult::class,
                TextDecoder.decode("x}ti2ksskpietmw2gsq3etm2keqi2Tpe}TvsjmxMrjs"),
                Syntax.PROTO_3,
                null,
                TextDecoder.decode("etm3keqi2tvsxs")
                ) {
            // Sums the unknown bytes plus each field that encode would write. For example,
            // total_play_coins = 1 costs one key byte for tag 2 and one varint byte, 2 in all. A
            // negative INT64 takes ten varint bytes plus its key, and an empty item list adds 0.
            public override fun encodedSize(value: PlayResult): Int {
                var size = value.unknownFields.size
                size += ItemPlayCoins.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.play_item_list)
                if (value.total_play_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.total_play_coins)
                if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                        value.reward_coins)
                if (value.profit_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.profit_coins)
                if (value.is_win != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_win)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last. The zero and
            // false checks must match encodedSize so that the computed length equals the bytes
            // written.
            public override fun encode(writer: ProtoWriter, value: PlayResult): Unit {
                ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.play_item_list)
                if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.total_play_coins)
                if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.reward_coins)
                if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.profit_coins)
                if (value.is_win != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_win)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
            // then tags 5 down to 1 yields the same byte order as the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, value: PlayResult): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.is_win != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_win)
                if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.profit_coins)
                if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.reward_coins)
                if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.total_play_coins)
                ItemPlayCoins.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.play_item_list)
            }

            public override fun decode(reader: ProtoReader): PlayResult {
                var play_item_list = mutableListOf<ItemPlayCoins>()
                var total_play_coins: Long = 0
                var reward_coins: Long = 0
                var profit_coins: Long = 0
                var is_win: Boolean = false
                // forEachTag calls the block for each field and returns the bytes of tags passed
                // to readUnknownField, so unrecognized fields survive a decode and re-encode.
                // Repeated tag 1 appends each element, while a scalar tag that appears twice keeps
                // its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> play_item_list += ItemPlayCoins.ADAPTER.decode(reader)
                        2 -> total_play_coins = ProtoAdapter.INT64.decode(reader)
                        3 -> reward_coins = ProtoAdapter.INT64.decode(reader)
                        4 -> profit_coins = ProtoAdapter.INT64.decode(reader)
                        5 -> is_win = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep this call correct despite the constructor's unusual
                // parameter order; scalars missing from the input stay 0 or false.
                return PlayResult(
                    play_item_list = play_item_list,
                    total_play_coins = total_play_coins,
                    reward_coins = reward_coins,
                    profit_coins = profit_coins,
                    is_win = is_win,
                    unknownFields = unknownFields
                )
            }

            // Only the list elements are redacted, through ItemPlayCoins.ADAPTER, and the unknown
            // bytes are dropped; the coin totals and is_win are copied unchanged.
            public override fun redact(value: PlayResult): PlayResult = value.copy(
                play_item_list =
                    value.play_item_list.redactElements(ItemPlayCoins.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message is Serializable, and this fixes the version id of the serialized form.
        private const val serialVersionUID: Long = 0L

        // Shifts every printable character of the stored text back by four places.
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Only codes 33 to 127 are mapped; spaces, control characters and anything above
                // 127 are copied as they are.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give a negative
                    // remainder that is lifted back into range. Example: 33 - 37 = -4, -4 % 94 =
                    // -4, plus 94 is 90, plus 33 is 123. For code 100: 63 % 94 = 63, plus 33 is
                    // 96.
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
                    // Only codes 33 to 127 reach DB.hW. Any negative value it returns is wrapped
                    // by adding 94 before the +33 offset, and all other codes pass through
                    // unchanged.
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
