/*
 * Defines a proto3 message that carries a prize id and a coin count, along with the Wire adapter
 * that sizes, encodes, decodes and redacts it. A field is left off the wire when it holds its
 * default value, so encodedSize and both encode methods must use the same checks or the computed
 * size will not match the bytes written. Decoding builds a new immutable instance. Unrecognized
 * tags and unknown enum numbers are kept as unknown fields, so they survive being encoded again.
 * The builder path is not supported and always throws.
 */
package app.branerel

import app.camera.layout.HashCombiner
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
 * Instances are immutable, and copy is the only way to get a variant, which differs only in its
 * unknown fields.
 */
class PrizeReward2(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val pid: PrizeId = PrizeId.PrizeId_None,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val coins: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrizeReward2, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing {
        // The message text is stored shifted; rotate each printable character back before throwing.
        val chars = CharArray(122)
        // Only characters from 33 to 127 are shifted; any other character, such as a space, is
        // copied as it is.
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var rotated = code % 94
                // Kotlin's % can return a negative value, so it is wrapped back into 0..93. For
                // example, code 33 becomes -4, then 90, and ends as 123.
                if (rotated < 0) {
                    rotated += 94
                }
                code = rotated + 33
            }
            chars[i] = code.toChar()
        }
        // Because the return type is Nothing, callers get no builder and must construct instances
        // directly or use copy.
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrizeReward2) return false
        // Two messages with equal fields but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (pid != other.pid) return false
        if (coins != other.coins) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a hash that really is 0 is recomputed on
        // every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Mixes in each field with multiplier 37: unknownFields hash h, then h*37+pid, then
            // that result *37+coins.
            result = result * 37 + pid.hashCode()
            result = result * 37 + coins.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += ReviewConfig.decode("tmhA") + pid
        return result.joinToString(
            separator = HashCombiner.appendEntry(StringBuilder().append(ReviewConfig.decode("gsmrwA")), coins, result, "0 "),
            prefix = ReviewConfig.decode("WtirhMrjs!"),
            postfix = ReviewConfig.decode("#")
        )
    }

    /**
     * Keeps pid and coins and swaps only the unknown fields; redact uses this to clear them.
     */
    fun copy(unknownFields: ByteString): PrizeReward2 = PrizeReward2(pid, coins, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrizeReward2> = object : ProtoAdapter<PrizeReward2>(
            FieldEncoding.LENGTH_DELIMITED,
            PrizeReward2::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2WtirhMrjs"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            override fun encodedSize(value: PrizeReward2): Int {
                var size = value.unknownFields.size
                // Default values are skipped to match OMIT_IDENTITY, so a message with pid None
                // and 0 coins has a size equal to its unknown bytes alone.
                if (value.pid != PrizeId.PrizeId_None) size += PrizeId.ADAPTER.encodedSizeWithTag(1, value.pid)
                if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.coins)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrizeReward2) {
                if (value.pid != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.pid)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing in the reverse order of encode gives the
            // same byte layout: tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: PrizeReward2) {
                writer.writeBytes(value.unknownFields)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                if (value.pid != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.pid)
            }

            override fun decode(reader: ProtoReader): PrizeReward2 {
                var pid: PrizeId = PrizeId.PrizeId_None
                var coins = 0L
                // forEachTag collects whatever readUnknownField or addUnknownField records and
                // returns it as the unknown-field bytes. Fields that are absent keep their
                // defaults.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            pid = PrizeId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number this build does not know leaves pid at None and
                            // stores the raw number as a varint under tag 1, so re-encoding keeps
                            // it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> coins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrizeReward2(pid, coins, unknownFields)
            }

            // Only the unknown fields are removed; pid and coins stay unchanged.
            override fun redact(value: PrizeReward2): PrizeReward2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
