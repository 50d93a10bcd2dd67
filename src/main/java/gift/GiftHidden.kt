/*
 * Defines an immutable proto3 message that holds an enum type, a boolean flag and the
 * unknown-field bytes it was read with. The companion ADAPTER does all the wire work. encodedSize
 * and both encode methods write only fields that differ from their defaults, decode rebuilds an
 * instance from a ProtoReader, and redact removes the unknown bytes. Equality and the cached hash
 * cover all three values, so a decoded copy that carries extra unknown fields is not equal to one
 * built in code.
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
 * Both fields default to the proto3 identity values, so an instance built with no arguments
 * encodes to zero bytes.
 */
class GiftHidden(
    @field:WireField(tag = 1,
    adapter = "com.syradex.lib.pbrevenue.GiftHiddenType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0)
    val type: GiftHiddenType = GiftHiddenType.GIFT_HIDDEN_TYPE_NONE,
    @field:WireField(tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1)
    val hidden: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftHidden, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because no builder exists, as the Nothing type parameter shows. The loop only
     * assembles the text of the error.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Printable ASCII is shifted back by 37 within the 94-character range
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the sign of the dividend. An input code of 33 gives -4 here,
                // becomes 90 after the correction and ends as 123.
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
        if (other !is GiftHidden) return false
        // Unknown fields are compared first, so two instances with equal type and hidden still
        // differ if only one carries leftover wire bytes.
        return unknownFields == other.unknownFields && type == other.type && hidden == other.hidden
    }

    override fun hashCode(): Int {
        // Reads the hash cached in the Message base class. A value of 0 means not yet computed, so
        // a true hash of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds in each field with a multiplier of 37, in the same order that equals checks
            // them.
            result = result * 37 + type.hashCode()
            result = result * 37 + hidden.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry is a label from ReviewConfig.decodeString followed by the field value.
        // joinToString then wraps the entries with the decoded prefix, separator and postfix.
        result += ReviewConfig.decodeString("x}tiA") + type
        result += ReviewConfig.decodeString("lmhhirA") + hidden
        return result.joinToString(prefix = ReviewConfig.decodeString("KmjxLmhhirW{mxgl!"),
        separator = ReviewConfig.decodeString("0 "),
                postfix = ReviewConfig.decodeString("#"))
    }

    /**
     * Keeps unknownFields unless it is replaced, which lets redact drop only those bytes.
     */
    fun copy(type: GiftHiddenType = this.type, hidden: Boolean = this.hidden,
    unknownFields: ByteString = this.unknownFields): GiftHidden =
            GiftHidden(type, hidden, unknownFields)

    companion object {
        // Registered as length-delimited proto3, with the two decoded names as its type URL and
        // source file, and no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftHidden> = object : ProtoAdapter<GiftHidden>(
                FieldEncoding.LENGTH_DELIMITED, 
                GiftHidden::class, 
                ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3tfviziryi2KmjxLmhhirW{mxgl"), 
                Syntax.PROTO_3, 
                null,
                ReviewConfig.decodeString("tvsxsfyj3etm3viziryi3kmjx2tvsxs")
        ) {
            override fun encodedSize(value: GiftHidden): Int {
                var size = value.unknownFields.size
                // Must mirror encode exactly. A field left at its default adds nothing; otherwise
                // the tag and value length are added to the unknown-byte count.
                if (value.type != GiftHiddenType.GIFT_HIDDEN_TYPE_NONE) size += GiftHiddenType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.hidden != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hidden)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftHidden) {
                if (value.type != GiftHiddenType.GIFT_HIDDEN_TYPE_NONE) GiftHiddenType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.hidden != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hidden)
                // Unknown bytes go last, after the known fields in tag order 1 then 2.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end backwards, so writing the unknowns, then tag
            // 2, then tag 1 yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftHidden) {
                writer.writeBytes(value.unknownFields)
                if (value.hidden != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hidden)
                if (value.type != GiftHiddenType.GIFT_HIDDEN_TYPE_NONE) GiftHiddenType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): GiftHidden {
                // Starts from the defaults because proto3 omits them on the wire, so a tag that is
                // absent leaves its default in place.
                var type = GiftHiddenType.GIFT_HIDDEN_TYPE_NONE
                var hidden = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            type = GiftHiddenType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last value wins.
                        2 -> hidden = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftHidden(
                    type = type,
                    hidden = hidden,
                    unknownFields = unknownFields
                )
            }

            // Keeps type and hidden and removes only the unknown bytes.
            override fun redact(value: GiftHidden): GiftHidden = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
