/*
 * Models a proto3 message carrying two optional RouletteResponse values under tags 1 and 3 and a
 * Currency2 enum under tag 2, and keeps any unrecognised wire fields in unknownFields. The
 * companion ADAPTER does all wire work: encodedSize and both encode overloads skip fields at their
 * defaults (null or CURRENCY_NONE), decode rebuilds an instance from a ProtoReader, and redact
 * strips unknown fields and redacts the nested messages. Instances are immutable; changed values
 * are made through copy, because newBuilder always throws.
 */
package app.branerel

import Builders.CharArrayAppender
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
 * A field at its default (null, or CURRENCY_NONE for ct) is not written to the wire, so decoding
 * bytes that lack a tag yields that same default.
 */
class GameStatus(
    @field:WireField(
        tag = 1,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val state: RouletteResponse? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.Currency#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val ct: Currency2 = Currency2.CURRENCY_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.syradex.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stateBlue",
    )
    val stateBlue: RouletteResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameStatus, Nothing>(ADAPTER, unknownFields) {

    /**
     * The return type Nothing means this can only throw; its AssertionError message is the text
     * rotateChars produces from the literal.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(String(rotateChars("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")))

    /**
     * unknownFields takes part in equality, so two messages with the same three fields but
     * different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (state != other.state) return false
        if (ct != other.ct) return false
        if (stateBlue != other.stateBlue) return false
        return true
    }

    /**
     * The inherited hashCode field starts at 0 and caches the result after the first call; a
     * result that happens to be 0 is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + ct.hashCode()
            result = result * 37 + (stateBlue?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * state and stateBlue appear only when non-null, while ct is always listed, even when it is
     * CURRENCY_NONE.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (state != null) {
            val builder = StringBuilder()
            // The label from rotateChars is passed to CharArrayAppender.append with builder, and
            // state is then appended to that same builder.
            CharArrayAppender.append(rotateChars("wxexiA"), builder)
            result += builder.append(state).toString()
        }
        result += ReviewConfig.decode("gxA") + ct
        if (stateBlue != null) result += ReviewConfig.decode("wxexicfpyiA") + stateBlue
        return result.joinToString(
            separator = ReviewConfig.decode("0 "),
            prefix = ReviewConfig.decode("Rsxmj}Kviih}OmrkKeqi!"),
            postfix = ReviewConfig.decode("#")
        )
    }

    /**
     * Each argument defaults to the current value, so unknownFields is carried into the new
     * instance unless it is replaced.
     */
    fun copy(
        state: RouletteResponse? = this.state,
        ct: Currency2 = this.ct,
        stateBlue: RouletteResponse? = this.stateBlue,
        unknownFields: ByteString = this.unknownFields,
    ): GameStatus = GameStatus(state, ct, stateBlue, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GameStatus> = object : ProtoAdapter<GameStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            GameStatus::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2keqikviih}omrk2Rsxmj}Kviih}OmrkKeqi"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3keqi3keqickviih}comrk2tvsxs")
        ) {
            // The skip conditions must match those in both encode overloads, or the length prefix
            // written for an enclosing message would not match the bytes that follow it.
            override fun encodedSize(`value`: GameStatus): Int {
                var size = value.unknownFields.size
                if (value.state != null) size += RouletteResponse.ADAPTER.encodedSizeWithTag(1, value.state)
                if (value.ct != Currency2.CURRENCY_NONE) size += Currency2.ADAPTER.encodedSizeWithTag(2, value.ct)
                if (value.stateBlue != null) size += RouletteResponse.ADAPTER.encodedSizeWithTag(3, value.stateBlue)
                return size
            }

            // Fields are written in ascending tag order (1, 2, 3), and the retained unknown bytes
            // follow them.
            override fun encode(writer: ProtoWriter, `value`: GameStatus) {
                if (value.state != null) RouletteResponse.ADAPTER.encodeWithTag(writer, 1, value.state)
                if (value.ct != Currency2.CURRENCY_NONE) Currency2.ADAPTER.encodeWithTag(writer, 2, value.ct)
                if (value.stateBlue != null) RouletteResponse.ADAPTER.encodeWithTag(writer, 3, value.stateBlue)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing in reverse order
            // (unknown bytes, 3, 2, 1) gives the same byte layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: GameStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.stateBlue != null) RouletteResponse.ADAPTER.encodeWithTag(writer, 3, value.stateBlue)
                if (value.ct != Currency2.CURRENCY_NONE) Currency2.ADAPTER.encodeWithTag(writer, 2, value.ct)
                if (value.state != null) RouletteResponse.ADAPTER.encodeWithTag(writer, 1, value.state)
            }

            // Locals start at the proto3 defaults, so absent tags keep them; if a tag appears
            // twice, the later value replaces the earlier one. forEachTag returns the unknown
            // fields gathered during the loop.
            override fun decode(reader: ProtoReader): GameStatus {
                var state: RouletteResponse? = null
                var ct: Currency2 = Currency2.CURRENCY_NONE
                var stateBlue: RouletteResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> state = RouletteResponse.ADAPTER.decode(reader)
                        // An enum number that Currency2 does not know is stored as a VARINT
                        // unknown field, so it survives re-encoding. For example, wire value 99
                        // leaves ct at CURRENCY_NONE and puts tag 2 with value 99 into
                        // unknownFields.
                        2 -> try {
                            ct = Currency2.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        3 -> stateBlue = RouletteResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameStatus(
                    state = state,
                    ct = ct,
                    stateBlue = stateBlue,
                    unknownFields = unknownFields
                )
            }

            // ct is kept unchanged, both nested messages pass through their own adapter's redact,
            // and all unknown fields are dropped.
            override fun redact(`value`: GameStatus): GameStatus = value.copy(
                state = value.state?.let(RouletteResponse.ADAPTER::redact),
                stateBlue = value.stateBlue?.let(RouletteResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Rotates each printable character four places back within the 94-character range starting at '!'.
        private fun rotateChars(encoded: String): CharArray {
            val cs = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                // Characters outside 33..127, such as spaces, are copied unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var i1 = charAt % 94
                    // Kotlin's % keeps the sign of the dividend, so inputs 33 to 36 give negative
                    // remainders. For example, '!' (33) becomes -4, then 90, then 123 ('{').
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
