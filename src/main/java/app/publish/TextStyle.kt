/*
 * Describes styled text as a proto3 message of five strings and one 64-bit integer under tags 1 to
 * 6, with the companion ADAPTER handling sizing, encoding and decoding. Every field uses its
 * default ("" or 0) to mean absent. encodedSize, both encode methods and decode skip or restore
 * defaults under the same conditions, so encodedSize agrees with the bytes encode writes.
 * Unrecognised tags survive decoding as unknown-field bytes, are written after the known fields,
 * count toward equals and hashCode, and are the only part removed by redact.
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
 * 文字样式
 */
class TextStyle(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val content: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val color: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bgColor",
        schemaIndex = 2
    )
    val bg_color: String = "",

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val font: String = "",

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fontSize",
        schemaIndex = 4
    )
    val font_size: Long = 0L,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extJson",
        schemaIndex = 5
    )
    val ext_json: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextStyle, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing {
        // the message text is stored shifted and restored here
        val chars = CharArray(122)
        // Restores the text character by character: codes 33 to 127 move down 4 places with
        // wraparound inside the 94 codes from 33, so 34 becomes 124 and 50 becomes 46, while other
        // codes stay as they are.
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
        // newBuilder cannot produce a builder; every call ends here with the restored text as the
        // AssertionError message.
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextStyle) return false
        // All six fields and the unknown-field bytes must match, so two styles that differ only in
        // unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (color != other.color) return false
        if (bg_color != other.bg_color) return false
        if (font != other.font) return false
        if (font_size != other.font_size) return false
        if (ext_json != other.ext_json) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the combined hash in the base class field, folding in each value with a
        // multiplier of 37 in declaration order. A computed hash of 0 is not kept as cached and is
        // recomputed on the next call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + color.hashCode()
            result = result * 37 + bg_color.hashCode()
            result = result * 37 + font.hashCode()
            result = result * 37 + font_size.hashCode()
            result = result * 37 + ext_json.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringTable.decode("gsrxirxA") + sanitize(content)
        result += StringTable.decode("gspsvA") + sanitize(color)
        result += StringTable.decode("fkcgspsvA") + sanitize(bg_color)
        result += StringTable.decode("jsrxA") + sanitize(font)
        // font_size is numeric, so it is appended as is, while each string field passes through
        // sanitize first. The labels, prefix, separator and postfix all come from
        // StringTable.decode.
        result += StringTable.decode("jsrxcwm~iA") + font_size
        result += StringTable.decode("i|xcnwsrA") + sanitize(ext_json)
        return result.joinToString(
            prefix = StringTable.decode("Xi|xWigxmsr!"),
            separator = StringTable.decode("0 "),
            postfix = StringTable.decode("#")
        )
    }

    /**
     * Every parameter defaults to the current value, so a caller names only what changes; redact
     * relies on this to replace only unknownFields.
     */
    fun copy(
        content: String = this.content,
        color: String = this.color,
        bg_color: String = this.bg_color,
        font: String = this.font,
        font_size: Long = this.font_size,
        ext_json: String = this.ext_json,
        unknownFields: ByteString = this.unknownFields,
    ): TextStyle = TextStyle(content, color, bg_color, font, font_size, ext_json, unknownFields)

    companion object {
        // The type URL and source path passed to the adapter below are both produced by
        // StringTable.decode when the companion is initialised.
        @JvmField
        val ADAPTER: ProtoAdapter<TextStyle> = object : ProtoAdapter<TextStyle>(
            FieldEncoding.LENGTH_DELIMITED,
            TextStyle::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Xi|xWigxmsr"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3vssqcqwk2tvsxs")
        ) {
            override fun encodedSize(value: TextStyle): Int {
                var size = value.unknownFields.size
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
                if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bg_color)
                if (value.font != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.font)
                // INT64 is a plain varint, so a size of 12 costs 1 tag byte plus 1 value byte,
                // while any negative size costs 1 plus 10 bytes.
                if (value.font_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.font_size)
                if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ext_json)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TextStyle) {
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
                if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
                if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.font)
                if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.font_size)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_json)
                // Unknown fields are appended after the known ones, so re-encoding a decoded
                // message moves tags it does not recognise to the end, even if they came earlier
                // in the input.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end, so fields are written here from tag 6
            // down to tag 1 with unknown fields first. This gives the same byte order as the
            // forward encode: tags ascending, unknown fields last.
            override fun encode(writer: ReverseProtoWriter, value: TextStyle) {
                writer.writeBytes(value.unknownFields)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_json)
                if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.font_size)
                if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.font)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
                if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
            }

            override fun decode(reader: ProtoReader): TextStyle {
                var content = ""
                var color = ""
                var bgColor = ""
                var font = ""
                var fontSize = 0L
                var extJson = ""
                // Locals start at the proto3 defaults, so any tag missing from the input leaves
                // the default in the result.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> content = STRING.decode(reader)
                        2 -> color = STRING.decode(reader)
                        3 -> bgColor = STRING.decode(reader)
                        4 -> font = STRING.decode(reader)
                        5 -> fontSize = INT64.decode(reader)
                        6 -> extJson = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TextStyle(
                    content = content,
                    color = color,
                    bg_color = bgColor,
                    font = font,
                    font_size = fontSize,
                    ext_json = extJson,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps all six fields, including ext_json, and clears only the unknown-field bytes.
            override fun redact(value: TextStyle): TextStyle {
                return value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
