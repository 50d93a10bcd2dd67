/*
 * Defines a proto3 message holding a single string field, plus the bytes of any fields it does not
 * know. Its companion ADAPTER skips the string when it is empty, reads it back with an empty
 * default, and keeps unknown tags. toString builds its text through ToStringSupport.addField.
 * newBuilder always throws, so new values come from the constructor or copy.
 */
package guide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import messages.ToStringSupport
import okio.ByteString
import strings.StringDecoder

/**
 * top_end_img_url defaults to the empty string. Under OMIT_IDENTITY that value is never put on the
 * wire, so a message with an empty string encodes to nothing beyond its unknown bytes.
 */
class TopEndImage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "topEndImgUrl",
        schemaIndex = 0,
    )
    val top_end_img_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TopEndImage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws an AssertionError built from the literal below. This type offers no
     * builder.
     */
    override fun newBuilder(): Nothing {
        // The message text is stored shifted and restored character by character
        val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = encoded[i].code
            // Characters outside codes 33 to 127 pass through unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                // For code 40: 40 - 37 = 3, 3 % 94 = 3, and 3 + 33 = 36.
                var shifted = code % 94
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
        if (other !is TopEndImage) return false
        // Preserved unknown bytes count toward equality, just as the URL does.
        if (unknownFields != other.unknownFields) return false
        if (top_end_img_url != other.top_end_img_url) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed value is stored in the inherited hashCode slot and reused. A result of 0
        // cannot be told apart from not yet computed, so it is recomputed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + top_end_img_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // The list starts empty and the only field goes through addField, which is called while
        // the joinToString arguments are evaluated, before the join reads result.
        val result = ArrayList<String>()
        val builder = StringBuilder().append(StringDecoder.decode("xstcirhcmqkcyvpA"))
        return result.joinToString(
            prefix = StringDecoder.decode("KymhiGsrjmk!"),
            separator = ToStringSupport.addField(top_end_img_url, builder, result, "0 "),
            postfix = StringDecoder.decode("#")
        )
    }

    fun copy(
        top_end_img_url: String = this.top_end_img_url,
        unknownFields: ByteString = this.unknownFields,
    ): TopEndImage = TopEndImage(top_end_img_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TopEndImage> = object : ProtoAdapter<TopEndImage>(
            FieldEncoding.LENGTH_DELIMITED, 
            TopEndImage::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2kymhi2KymhiGsrjmk"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("etm3kymhi2tvsxs")
        ) {
            override fun encodedSize(value: TopEndImage): Int {
                var size = value.unknownFields.size
                // An empty URL adds nothing, matching the skip in both encoders.
                if (value.top_end_img_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.top_end_img_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TopEndImage) {
                if (value.top_end_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.top_end_img_url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TopEndImage) {
                // The reverse writer prepends, so the unknown bytes go in first to land after the
                // URL in the output.
                writer.writeBytes(value.unknownFields)
                if (value.top_end_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.top_end_img_url)
            }

            override fun decode(reader: ProtoReader): TopEndImage {
                var top_end_img_url: String = ""
                // A URL that is absent stays empty. Repeated tag 1 entries leave only the last
                // value, and other tags are kept as unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> top_end_img_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TopEndImage(top_end_img_url, unknownFields)
            }

            // The URL is kept as it is; only the unknown bytes are cleared.
            override fun redact(value: TopEndImage): TopEndImage = value.copy(
                top_end_img_url = value.top_end_img_url,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
