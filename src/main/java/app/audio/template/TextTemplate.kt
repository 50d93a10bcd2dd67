/*
 * Holds a proto3 message with two string fields, type and text, plus any unknown fields read off
 * the wire. The companion ADAPTER writes type under tag 1 and text under tag 2, and it skips
 * either field when that field equals "". encodedSize, forward encode, reverse encode and decode
 * must stay in step on these tags. Instances come from the constructors or copy, because
 * newBuilder always throws. equals and hashCode also cover unknownFields, and the hash is cached
 * in the base Message.
 */
package app.audio.template

import app.strings.ReviewConfig
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TextTemplate(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val text: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextTemplate, Nothing>(ADAPTER, unknownFields) {
    /**
     * Both strings are empty and there are no unknown fields.
     */
    constructor() : this("", "", ByteString.EMPTY)

    /**
     * Always throws an AssertionError, so use copy to change fields. The message is rebuilt
     * character by character: each code from 33 to 127 drops by 37, wraps modulo 94 and is shifted
     * back by 33, and other codes stay unchanged.
     */
    override fun newBuilder(): Nothing {
        // Message text is stored shifted and restored at runtime
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % can return a negative remainder, so adding 94 brings it back into
                // 0..93.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        throw AssertionError(String(chars))
    }

    /**
     * unknownFields are compared first, so messages that differ only in unread bytes are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextTemplate) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        return true
    }

    /**
     * 0 means not yet computed, so a hash that really comes out as 0 is recomputed on each call.
     * The fields are folded in the same order that equals checks them, with 37 as the multiplier.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + text.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed after sanitize, even when empty. The labels and delimiters
     * come from ReviewConfig.decodeString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ReviewConfig.decodeString("x}tiA") + sanitize(type)
        result += ReviewConfig.decodeString("xi|xA") + sanitize(text)
        return result.joinToString(
            prefix = ReviewConfig.decodeString("EyhmsXiqtpexiGsrjmk!"),
            separator = ReviewConfig.decodeString("0 "),
            postfix = ReviewConfig.decodeString("#")
        )
    }

    fun copy(
        type: String = this.type,
        text: String = this.text,
        unknownFields: ByteString = this.unknownFields,
    ): TextTemplate = TextTemplate(type, text, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextTemplate> = object : ProtoAdapter<TextTemplate>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
            TextTemplate::class,
            app.strings.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2mqxiqtpexi2EyhmsXiqtpexiGsrjmk"),
            com.squareup.wire.Syntax.PROTO_3,
            null,
            app.strings.ReviewConfig.decodeString("etm3mqcxiqtpexi2tvsxs")
        ) {
            // Each string counts only when it is not "", matching what both encode methods skip,
            // so the size stays equal to the bytes actually written.
            override fun encodedSize(value: TextTemplate): Int {
                var size = value.unknownFields.size
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    1,
                    value.type
                )
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.text
                )
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: TextTemplate) {
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.type
                )
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.text
                )
                writer.writeBytes(value.unknownFields)
            }

            // The writer fills from the end, so the fields are written in reverse tag order
            // (unknownFields, text, type) to give the same bytes as the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: TextTemplate) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.text
                )
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.type
                )
            }

            // Both fields start from ReviewConfig.decodeString values and keep them when their tag
            // never appears. If a tag repeats, its last value wins. Any other tag is collected
            // into the unknown fields that forEachTag returns.
            override fun decode(reader: com.squareup.wire.ProtoReader): TextTemplate {
                var type: String = app.strings.ReviewConfig.decodeString("")
                var text: String = app.strings.ReviewConfig.decodeString("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TextTemplate(
                    type = type,
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Neither string is cleared here; only the unknown fields are dropped.
            override fun redact(value: TextTemplate): TextTemplate = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
