/*
 * Models a proto3 prize record: a PrizeId enum under tag 1, Int fields under tags 3, 5 and 7, a
 * Boolean under tag 4 and a Long under tag 6, plus retained unknown fields. No tag 2 is defined,
 * so a tag-2 field on the wire ends up in unknownFields on decode. The companion ADAPTER computes
 * the size, writes forward or reverse while skipping default values, decodes from a ProtoReader,
 * and redacts by dropping only unknown fields. Instances are immutable and changed through copy,
 * since newBuilder always throws.
 */
package app.branerel

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Defaults (PrizeId_None, 0, false, 0L) mean "not present on the wire". Decoding bytes that omit a
 * tag gives exactly these values.
 */
class PrizeReward(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: PrizeId = PrizeId.PrizeId_None,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rewardTimes",
    )
    val rewardTimes: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val hot: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hotCoins",
    )
    val hotCoins: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "youBetCoins",
    )
    val youBetCoins: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "coinType",
    )
    val coinType: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrizeReward, Nothing>(ADAPTER, unknownFields) {

    // Declared as returning Nothing, so every call throws; the message text comes from
    // rotateChars.
    override fun newBuilder(): Nothing =
        throw AssertionError(String(rotateChars("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")))

    // Besides the six declared fields, the retained unknown bytes must also match for two
    // instances to be equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrizeReward) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (rewardTimes != other.rewardTimes) return false
        if (hot != other.hot) return false
        if (hotCoins != other.hotCoins) return false
        if (youBetCoins != other.youBetCoins) return false
        if (coinType != other.coinType) return false
        return true
    }

    // The value is cached in the inherited hashCode field after the first call. Int fields are
    // added directly and the arithmetic wraps on overflow. youBetCoins uses Long.hashCode, which
    // folds its high and low 32 bits together.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + rewardTimes
            result = result * 37 + hot.hashCode()
            result = result * 37 + hotCoins
            result = result * 37 + youBetCoins.hashCode()
            result = result * 37 + coinType
            hashCode = result
        }
        return result
    }

    // Unlike the encoder, this lists all six fields even when they hold their default values.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ReviewConfig.decode("mhA") + id
        result += ReviewConfig.decode("vi{evhcxmqiwA") + rewardTimes
        result += ReviewConfig.decode("lsxA") + hot
        result += ReviewConfig.decode("lsxcgsmrwA") + hotCoins
        result += ReviewConfig.decode("}sycfixcgsmrwA") + youBetCoins
        result += ReviewConfig.decode("gsmrcx}tiA") + coinType
        return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("Tvm~i!"),
            postfix = ReviewConfig.decode("#")
        )
    }

    // Unspecified arguments keep the current values, including unknownFields. This makes it the
    // way to derive a changed instance.
    fun copy(
        id: PrizeId = this.id,
        rewardTimes: Int = this.rewardTimes,
        hot: Boolean = this.hot,
        hotCoins: Int = this.hotCoins,
        youBetCoins: Long = this.youBetCoins,
        coinType: Int = this.coinType,
        unknownFields: ByteString = this.unknownFields,
    ): PrizeReward = PrizeReward(id, rewardTimes, hot, hotCoins, youBetCoins, coinType, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED is the wire encoding used when this message is nested as a field of
        // another message.
        @JvmField
        val ADAPTER: ProtoAdapter<PrizeReward> = object : ProtoAdapter<PrizeReward>(
            FieldEncoding.LENGTH_DELIMITED,
            PrizeReward::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2Tvm~i"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            // Each present field costs its tag key plus its value bytes. For example, rewardTimes
            // = 5 adds one byte for key (3 << 3) | 0 = 24 plus one varint byte, so 2 bytes. A
            // negative INT32 is sign-extended to a 10-byte varint.
            override fun encodedSize(`value`: PrizeReward): Int {
                var size = value.unknownFields.size
                if (value.id != PrizeId.PrizeId_None) size += PrizeId.ADAPTER.encodedSizeWithTag(1, value.id)
                if (value.rewardTimes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rewardTimes)
                if (value.hot != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hot)
                if (value.hotCoins != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.hotCoins)
                if (value.youBetCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.youBetCoins)
                if (value.coinType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.coinType)
                return size
            }

            // The Boolean is written only when true, and zero numbers are omitted. So an instance
            // with all defaults and no unknown fields encodes to zero bytes.
            override fun encode(writer: ProtoWriter, `value`: PrizeReward) {
                if (value.id != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.id)
                if (value.rewardTimes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rewardTimes)
                if (value.hot != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hot)
                if (value.hotCoins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hotCoins)
                if (value.youBetCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.youBetCoins)
                if (value.coinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.coinType)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written last tag first because ReverseProtoWriter prepends. The final
            // bytes match the forward encoder's ascending order 1, 3, 4, 5, 6, 7.
            override fun encode(writer: ReverseProtoWriter, `value`: PrizeReward) {
                writer.writeBytes(value.unknownFields)
                if (value.coinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.coinType)
                if (value.youBetCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.youBetCoins)
                if (value.hotCoins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hotCoins)
                if (value.hot != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hot)
                if (value.rewardTimes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rewardTimes)
                if (value.id != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.id)
            }

            // Each tag seen overwrites its local, so a duplicated tag keeps its last value. Tag 2
            // and any other undefined tag fall to readUnknownField.
            override fun decode(reader: ProtoReader): PrizeReward {
                var id: PrizeId = PrizeId.PrizeId_None
                var rewardTimes: Int = 0
                var hot: Boolean = false
                var hotCoins: Int = 0
                var youBetCoins: Long = 0L
                var coinType: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A PrizeId number with no matching constant leaves id at PrizeId_None and
                        // keeps the raw number as a VARINT unknown field under tag 1, so
                        // re-encoding preserves it.
                        1 -> try {
                            id = PrizeId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        3 -> rewardTimes = ProtoAdapter.INT32.decode(reader)
                        4 -> hot = ProtoAdapter.BOOL.decode(reader)
                        5 -> hotCoins = ProtoAdapter.INT32.decode(reader)
                        6 -> youBetCoins = ProtoAdapter.INT64.decode(reader)
                        7 -> coinType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrizeReward(
                    id = id,
                    rewardTimes = rewardTimes,
                    hot = hot,
                    hotCoins = hotCoins,
                    youBetCoins = youBetCoins,
                    coinType = coinType,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; all six declared fields are kept as they are.
            override fun redact(`value`: PrizeReward): PrizeReward = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Rotates each printable character four places back within the 94-character range starting at '!'.
        private fun rotateChars(encoded: String): CharArray {
            val cs = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                // Code points below 33 or above 127 pass through unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var i1 = charAt % 94
                    // Needed because % keeps the dividend's sign. For example, '$' (36) becomes
                    // -1, then 93, then 126 ('~').
                    if (i1 < 0) {
                        i1 += 94
                    }
                    charAt = i1 + 33
                }
                cs[i] = charAt.toChar()
            }
            return cs
        }
    }
}
