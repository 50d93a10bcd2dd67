/*
 * Defines an immutable proto3 message with two int fields, one long field and preserved unknown
 * bytes, together with the ProtoAdapter that sizes, writes and reads its wire form. Encoding skips
 * any field equal to zero, so an all-zero message encodes to only its unknown bytes. Decoding
 * starts every field at zero and overwrites it tag by tag, keeping unrecognized tags as unknown
 * fields. Equality and the cached hash cover all three fields plus the unknown bytes, and
 * redaction only drops the unknown bytes.
 */
package app.api.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.strings.ReviewConfig

/**
 * Zero is both the default and the value left out on the wire, so a field set to zero and a field
 * never sent decode to the same message.
 */
class LpfrAct(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "lpfrActType", schemaIndex = 0)
    val lpfr_act_type: Int = 0,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "lpfrActActive", schemaIndex = 1)
    val lpfr_act_active: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "lpfrActEffectiveSec", schemaIndex = 2)
    val lpfr_act_effective_sec: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LpfrAct, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared to return Nothing and always throws, so no builder exists and any changed value has
     * to go through the constructor.
     */
    override fun newBuilder(): Nothing {
        // The message text is stored shifted; undo the shift character by character.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Only codes 33 through 127 are rotated; a space or any non-ASCII character is copied
            // through unchanged.
            if (code <= 127 && code >= 33) {
                // Rotates back by 37 inside a 94-wide window that starts at 33, e.g. code 40 gives
                // 3, then 3, then 36, while code 33 gives -4, then 90, then 123.
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the left operand, so a negative remainder must be
                // lifted back into 0..93.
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
        if (other !is LpfrAct) return false
        // Unknown bytes take part in equality, so two messages with the same three fields but
        // different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (lpfr_act_type != other.lpfr_act_type) return false
        if (lpfr_act_active != other.lpfr_act_active) return false
        if (lpfr_act_effective_sec != other.lpfr_act_effective_sec) return false
        return true
    }
    override fun hashCode(): Int {
        // The inherited hashCode slot caches the result, with 0 meaning not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Int multiplication wraps on overflow; the long field contributes through
            // Long.hashCode, which folds its high and low halves.
            result = result * 37 + lpfr_act_type
            result = result * 37 + lpfr_act_active
            result = result * 37 + lpfr_act_effective_sec.hashCode()
            super.hashCode = result
        }
        return result
    }
    /**
     * All three fields are printed even when zero, unlike encoding, which omits zeros.
     */
    override fun toString(): String = buildList {
        add("""${ReviewConfig.decodeString("ptjvcegxcx}tiA")}$lpfr_act_type""")
        add("""${ReviewConfig.decodeString("ptjvcegxcegxmziA")}$lpfr_act_active""")
        add("""${ReviewConfig.decodeString("ptjvcegxcijjigxmzicwigA")}$lpfr_act_effective_sec""")
    }.joinToString(prefix = ReviewConfig.decodeString("VijviwlPs{TvmgiJmvwxGlevkiVwt!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))

    /**
     * Keeps the three fields and replaces only the unknown bytes; redact relies on this.
     */
    fun copy(unknownFields: ByteString): LpfrAct = LpfrAct(
        lpfr_act_type = lpfr_act_type,
        lpfr_act_active = lpfr_act_active,
        lpfr_act_effective_sec = lpfr_act_effective_sec,
        unknownFields = unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<LpfrAct> = object : ProtoAdapter<LpfrAct>(
            FieldEncoding.LENGTH_DELIMITED,
            LpfrAct::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2egxmzmx}2VijviwlPs{TvmgiJmvwxGlevkiVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3egxmzmx}2tvsxs")
        ) {
            // Must apply the same zero checks as encode, or the length prefix written for this
            // message disagrees with the bytes that follow; for example type 1 alone costs one tag
            // byte plus one varint byte, 2 bytes plus the unknown bytes.
            override fun encodedSize(value: LpfrAct): Int {
                var size = value.unknownFields.size
                if (value.lpfr_act_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.lpfr_act_type)
                if (value.lpfr_act_active != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.lpfr_act_active)
                if (value.lpfr_act_effective_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.lpfr_act_effective_sec)
                return size
            }
            override fun encode(writer: ProtoWriter, value: LpfrAct) {
                if (value.lpfr_act_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lpfr_act_type)
                if (value.lpfr_act_active != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lpfr_act_active)
                if (value.lpfr_act_effective_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lpfr_act_effective_sec)
                writer.writeBytes(value.unknownFields)
            }
            // A reverse writer fills its buffer from the end, so unknown bytes go first and tags
            // run 3, 2, 1 to yield the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LpfrAct) {
                writer.writeBytes(value.unknownFields)
                if (value.lpfr_act_effective_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lpfr_act_effective_sec)
                if (value.lpfr_act_active != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lpfr_act_active)
                if (value.lpfr_act_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lpfr_act_type)
            }
            override fun decode(reader: ProtoReader): LpfrAct {
                var lpfr_act_type = 0
                var lpfr_act_active = 0
                var lpfr_act_effective_sec = 0L
                // If a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> lpfr_act_type = ProtoAdapter.INT32.decode(reader)
                        2 -> lpfr_act_active = ProtoAdapter.INT32.decode(reader)
                        3 -> lpfr_act_effective_sec = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LpfrAct(
                    lpfr_act_type = lpfr_act_type,
                    lpfr_act_active = lpfr_act_active,
                    lpfr_act_effective_sec = lpfr_act_effective_sec,
                    unknownFields = unknownFields
                )
            }
            override fun redact(value: LpfrAct): LpfrAct = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
