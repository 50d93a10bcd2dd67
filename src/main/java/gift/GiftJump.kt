/*
 * Defines an immutable proto3 message that pairs an enum jump type with a link string and keeps
 * any unrecognised wire bytes. The companion ADAPTER sizes, encodes and decodes it, omitting any
 * field still at its default and passing unknown bytes through unchanged. equals and the lazily
 * cached hashCode both include the unknown bytes, and copy lets redact clear them while keeping
 * both fields.
 */
package gift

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
 * The defaults are the proto3 identities, NONE and the empty string, which the adapter treats as
 * absent.
 */
class GiftJump(
    @field:WireField(tag = 1,
    adapter = "com.syradex.lib.pbrevenue.GiftJumpType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0)
    val type: GiftJumpType = GiftJumpType.GIFT_JUMP_TYPE_NONE,
    @field:WireField(tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1)
    val link: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftJump, Nothing>(ADAPTER, unknownFields) {
    /**
     * Never returns. It fills a 122-character buffer by shifting each printable code back by 37
     * with wraparound, then throws the result as an AssertionError.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Printable ASCII is shifted back by 37 within the 94-character range
            if (code <= 127 && code >= 33) {
                code -= 37
                // A negative remainder, such as -4 from code 33, is lifted by 94 to 90, giving a
                // final code of 123.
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
        if (other !is GiftJump) return false
        // Matches only another GiftJump whose unknown bytes, type and link are all equal.
        return unknownFields == other.unknownFields && type == other.type && link == other.link
    }

    override fun hashCode(): Int {
        // Caches the hash in the base-class field after the first computation. A computed 0 is not
        // distinguishable from unset, so it is recomputed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + link.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ReviewConfig.decodeString("x}tiA") + type
        result += ReviewConfig.decodeString("pmroA") + link
        // Produces the decoded prefix, then the type and link entries joined by the decoded
        // separator, then the decoded postfix.
        return result.joinToString(prefix = ReviewConfig.decodeString("KmjxNyqt!"), separator = ReviewConfig.decodeString("0 "),
                postfix = ReviewConfig.decodeString("#"))
    }

    /**
     * Used by redact with only unknownFields overridden.
     */
    fun copy(
        type: GiftJumpType = this.type,
        link: String = this.link,
        unknownFields: ByteString = this.unknownFields
    ): GiftJump = GiftJump(type, link, unknownFields)

    companion object {
        // Length-delimited proto3 adapter whose type URL and source-file names come from
        // ReviewConfig.decodeString.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftJump> = object : ProtoAdapter<GiftJump>(
                FieldEncoding.LENGTH_DELIMITED, 
                GiftJump::class, 
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfviziryi2KmjxNyqt"), 
                Syntax.PROTO_3, 
                null, 
                ReviewConfig.decodeString("tvsxsfyj3etm3viziryi3kmjx2tvsxs")
        ) {
            override fun encodedSize(value: GiftJump): Int {
                var size = value.unknownFields.size
                if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) size += GiftJumpType.ADAPTER.encodedSizeWithTag(1, value.type)
                // STRING sizes the UTF-8 bytes plus the tag and length prefix. For example, the
                // link "ab" costs 1 tag byte + 1 length byte + 2 = 4.
                if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.link)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftJump) {
                if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) GiftJumpType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link)
                // Appends the preserved unknown bytes after tags 1 and 2, so unrecognised data
                // survives a round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the reverse of the forward encode because this writer prepends, so both
            // methods produce identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: GiftJump) {
                writer.writeBytes(value.unknownFields)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link)
                if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) GiftJumpType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): GiftJump {
                var type = GiftJumpType.GIFT_JUMP_TYPE_NONE
                var link = ""
                // forEachTag returns the unknown bytes collected through readUnknownField and
                // addUnknownField while reading.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            type = GiftJumpType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites the earlier link.
                        2 -> link = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftJump(
                    type = type,
                    link = link,
                    unknownFields = unknownFields
                )
            }

            // Clears the unknown bytes only, leaving type and link visible.
            override fun redact(value: GiftJump): GiftJump = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
