/*
 * Defines a proto3 message with two optional nested messages, a roulette and a reward result, plus
 * any unknown fields kept as raw bytes. The companion ADAPTER does all wire work. Its encodedSize
 * and encode must skip the same null fields so that the computed size matches the written bytes.
 * Its decode rebuilds an instance tag by tag, and its redact clears unknown bytes and redacts the
 * nested values. equals and hashCode cover the same three values, and the text used by toString,
 * the adapter names and the newBuilder error is stored encoded and decoded at run time.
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
 * Both fields default to null, meaning absent; the tags 1 and 2 in the annotations must match the
 * tags used throughout ADAPTER.
 */
class RouletteResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.Roulette#ADAPTER",
        schemaIndex = 0, // an index into the original `.proto` schema, for use by reflection-based implementations
        label = WireField.Label.OMIT_IDENTITY
    )
    val roulette: Roulette? = null, // Remember to update `#equals()` and `#toString()` if you add or change any fields.
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.RewardResult#ADAPTER",
        schemaIndex = 1, // an index into the original `.proto` schema, for use by reflection-based implementations
        label = WireField.Label.OMIT_IDENTITY
    )
    val result: RewardResult? = null, // Remember to update `#equals()` and `#toString()` if you add or change any fields.
    unknownFields: ByteString = ByteString.EMPTY // Will not include known fields.
) : Message<RouletteResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Checks reference identity first, then unknown bytes, then each field, so two messages with
     * equal fields but different unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RouletteResponse) return false
        val unknownFields = this.unknownFields
        if (unknownFields != other.unknownFields) return false
        if (this.roulette != other.roulette) return false
        if (this.result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache inherited from Message, where 0 means not yet computed, so a
        // hash that truly comes out as 0 is recomputed on every call. Null fields hash to 0
        // through Kotlin's nullable hashCode, so with both fields null the result is
        // unknownFields.hashCode() * 37 * 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roulette.hashCode()
            result = result * 37 + this.result.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Never returns: the builder type is Nothing, so the method decodes a fixed message and throws
     * it as an AssertionError.
     */
    override fun newBuilder(): Nothing {
        val cs = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val charArray = CharArray(122)
        for (i in 0..121) {
            var temp: kotlin.Int = cs[i].code

            // Applies a shift to codes 33..127: each moves down 4 within a cycle of 94 codes, and
            // other codes pass unchanged. For example, code 40 gives 40-37=3, then 3%94=3, then
            // +33 = 36; code 34 gives -3, which the wrap turns into 91, then +33 = 124.
            if (temp <= 127 && temp >= 33) {
                temp = (temp - 33 - 4)
                temp %= 94
                if (temp < 0) temp += 94
                temp += 33
                charArray[i] = temp.toChar()
            } else {
                charArray[i] = temp.toChar()
            }
        }
        val s = String(charArray)
        throw AssertionError(s)
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, each as a decoded label followed by the nested message's
        // own toString; both loops use the same shift as newBuilder.
        if (roulette != null) {
            val cs = "vsypixxiA"
            val charArray = CharArray(9)
            for (i in 0..8) {
                var temp: kotlin.Int = cs[i].code

                if (temp <= 127 && temp >= 33) {
                    temp = (temp - 33 - 4)
                    temp %= 94
                    if (temp < 0) temp += 94
                    temp += 33
                    charArray[i] = temp.toChar()
                } else {
                    charArray[i] = temp.toChar()
                }
            }
            val s = String(charArray)
            result += s + roulette
        }
        if (this.result != null) {
            val cs = "viwypxA"
            val charArray = CharArray(7)
            for (i in 0..6) {
                var temp: kotlin.Int = cs[i].code

                if (temp <= 127 && temp >= 33) {
                    temp = (temp - 33 - 4)
                    temp %= 94
                    if (temp < 0) temp += 94
                    temp += 33
                    charArray[i] = temp.toChar()
                } else {
                    charArray[i] = temp.toChar()
                }
            }
            val s = String(charArray)
            result += s + this.result
        }
        // Prefix, separator and postfix come from ReviewConfig.decodeString; with both fields null
        // the output is just prefix followed by postfix.
        val append = result.joinToString(
            prefix = ReviewConfig.decodeString("KeqiWxexi!"),
            separator = ReviewConfig.decodeString("0 "),
            postfix = ReviewConfig.decodeString("#")

        )
        return append
    }

    /**
     * Arguments left out keep the current values; redact calls this with unknownFields =
     * ByteString.EMPTY to drop the unknown bytes.
     */
    fun copy(
        roulette: Roulette? = this.roulette,
        result: RewardResult? = this.result,
        unknownFields: ByteString = this.unknownFields
    ): RouletteResponse = RouletteResponse(roulette, result, unknownFields)

    companion object {
        // @JvmField makes ADAPTER a plain static field; the type URL and proto file path passed to
        // the super constructor are decoded at initialization.
        @JvmField
        val ADAPTER: ProtoAdapter<RouletteResponse> = object : ProtoAdapter<RouletteResponse>(
            FieldEncoding.LENGTH_DELIMITED, RouletteResponse::class, ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2KeqiWxexi")

            , Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            // Must mirror both encode methods: null fields add nothing, so a message with both
            // fields null sizes to unknownFields.size.
            override fun encodedSize(value: RouletteResponse): Int {
                var size = value.unknownFields.size
                if (value.roulette != null) size += Roulette.ADAPTER.encodedSizeWithTag(1, value.roulette)
                if (value.result != null) size += RewardResult.ADAPTER.encodedSizeWithTag(2, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RouletteResponse) {
                if (value.roulette != null) Roulette.ADAPTER.encodeWithTag(writer, 1, value.roulette)
                if (value.result != null) RewardResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written last to
            // first. This yields the same byte order as the forward encode: tag 1, then tag 2,
            // then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RouletteResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.result != null) RewardResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                if (value.roulette != null) Roulette.ADAPTER.encodeWithTag(writer, 1, value.roulette)
            }

            override fun decode(reader: ProtoReader): RouletteResponse {
                var roulette: Roulette? = null
                var result: RewardResult? = null
                // forEachTag returns the bytes of tags passed to readUnknownField. If tag 1 or 2
                // occurs more than once, only the last value is kept, because each occurrence
                // overwrites the local variable.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roulette = Roulette.ADAPTER.decode(reader)
                        2 -> result = RewardResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RouletteResponse(roulette, result, unknownFields)
            }

            // Redacts nested messages through their own adapters and clears the unknown bytes,
            // whose content is not known.
            override fun redact(value: RouletteResponse): RouletteResponse = value.copy(
                roulette = value.roulette?.let(Roulette.ADAPTER::redact),
                result = value.result?.let(RewardResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
