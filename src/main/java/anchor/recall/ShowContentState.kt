/*
 * Wraps a proto3 record of display text, a current score and a show flag, together with
 * unrecognized wire bytes, and serializes it through Wire. The constructor lists currentScore
 * before showContent and puts unknownFields third, which does not follow the tag numbers, so
 * decode passes named arguments to avoid swapping them. The companion ADAPTER sizes, encodes and
 * decodes in tag order 1, 2, 3 and leaves out empty text, a zero score and false. equals and
 * hashCode include the unknown bytes, so two messages that differ only there are unequal.
 */
package anchor.recall

import app.account.LongFieldAppender
import app.camera.layout.SdkInitializer
import strings.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import java.util.ArrayList
import okio.ByteString
import app.collections.ListJoiner
import BooleanFieldAppender
import HashCombiner

class ShowContentState(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "currentScore", schemaIndex = 1)
    val currentScore: Long,
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showContent", schemaIndex = 0)
    val showContent: String,
    unknownFields: ByteString,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isShowContent", schemaIndex = 2)
    val isShowContent: Boolean,
) : Message<ShowContentState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Delegates to the Int constructor with 0, so the empty message has empty text, score 0, flag
     * false and no unknown bytes.
     */
    constructor() : this(0)

    // The argument is ignored; all fields get their default values.
    constructor(mask: Int) : this(0L, "", ByteString.EMPTY, false)

    /**
     * Only unknownFields changes; positional arguments here must follow the constructor's order,
     * score before text and unknown bytes before the flag.
     */
    fun copy(unknownFields: ByteString): ShowContentState =
        ShowContentState(currentScore, showContent, unknownFields, isShowContent)

    // Always fails with an AssertionError.
    override fun newBuilder(): Nothing {
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Each character coded 33 to 127 is moved back 37 places around a 94-code cycle starting
        // at 33; the space and any code below 33 are copied as they are.
        for (i in 0 until 122) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Subtracting 37 can go negative for the lowest codes, and a negative remainder
                // would land below 33, so 94 is added to wrap it into range.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * Unknown bytes are checked first, then text, score and flag; all four must match for
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShowContentState) return false
        if (unknownFields != other.unknownFields) return false
        if (showContent != other.showContent) return false
        if (currentScore != other.currentScore) return false
        return isShowContent == other.isShowContent
    }

    /**
     * Zero in the cached slot means uncomputed, so a hash that is genuinely 0 is rebuilt on each
     * call. HashCombiner.combine receives showContent, the base and 37; the flag adds 1231 for
     * true or 1237 for false, the same constants java.lang.Boolean.hashCode uses.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            val base = unknownFields.hashCode() * 37
            val withContent = HashCombiner.combine(showContent, base, 37)
            // The score is folded by xoring its upper and lower 32 bits: currentScore = -1 gives
            // 0xFFFFFFFFFFFFFFFF xor 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits
            // are 0, so it adds nothing before the multiply by 37.
            result = (withContent + (currentScore xor (currentScore ushr 32)).toInt()) * 37 + (if (isShowContent) 1231 else 1237)
            super.hashCode = result
        }
        return result
    }

    /**
     * Starts the builder with a StringDecoder.decode result and then, for each field in turn,
     * appends the field through its helper and the next decoded piece; ListJoiner.join then
     * combines list with the finished builder.
     */
    override fun toString(): String {
        val list = ArrayList<String>()
        val builder = StringBuilder().append(StringDecoder.decode("wls{cgsrxirxA"))
        return ListJoiner.join(
            list,
            BooleanFieldAppender.append(
                LongFieldAppender.append(
                    SdkInitializer.appendSanitized(showContent, builder, list).append(StringDecoder.decode("gyvvirxcwgsviA")),
                    currentScore, list
                ).append(StringDecoder.decode("mwcwls{cgsrxirxA")),
                isShowContent, list, "0 "
            ),
            StringDecoder.decode("GligoErglsvTmgxyviVwt!"), StringDecoder.decode("#"), null, 56
        )
    }

    companion object {
        /**
         * Every instance shares this adapter through the Message constructor; PROTO_3 gives proto3
         * handling of defaults, and LENGTH_DELIMITED frames the message when it is nested.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ShowContentState> = object : ProtoAdapter<ShowContentState>(
            FieldEncoding.LENGTH_DELIMITED,
            ShowContentState::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2erglsv2GligoErglsvTmgxyviVwt"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3erglsv2tvsxs")
        ) {
            // Must match encode byte for byte: a true flag with tag 3 costs 2 bytes (one key, one
            // value), and text adds its tag, a length varint and its UTF-8 bytes.
            override fun encodedSize(`value`: ShowContentState): Int {
                var size = value.unknownFields.size
                if (value.showContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.showContent)
                if (value.currentScore != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.currentScore)
                if (value.isShowContent != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isShowContent)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: ShowContentState) {
                // Forward output follows tag order 1, 2, 3 and appends the unknown bytes last.
                if (value.showContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.showContent)
                if (value.currentScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currentScore)
                if (value.isShowContent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isShowContent)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: ShowContentState) {
                // Written back to front, so unknown bytes go first and tags 3, 2, 1 follow,
                // producing the same final layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.isShowContent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isShowContent)
                if (value.currentScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currentScore)
                if (value.showContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.showContent)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ShowContentState {
                // Preset defaults stand in for absent fields, and a repeated tag overwrites
                // earlier values, so the last one read is kept.
                var showContent = ""
                var currentScore = 0L
                var isShowContent = false
                // Tags other than 1 to 3 are kept by readUnknownField, and forEachTag returns
                // those bytes once the message ends.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> showContent = ProtoAdapter.STRING.decode(reader)
                        2 -> currentScore = ProtoAdapter.INT64.decode(reader)
                        3 -> isShowContent = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments send each decoded value to the right parameter even though the
                // constructor's order differs from the tag numbers.
                return ShowContentState(
                    showContent = showContent,
                    currentScore = currentScore,
                    isShowContent = isShowContent,
                    unknownFields = unknownFields
                )
            }

            // Nothing is marked for redaction, so the text, score and flag stay as they are and
            // only the unknown bytes are dropped.
            override fun redact(`value`: ShowContentState): ShowContentState = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
