/*
 * Defines a proto3 Wire message that declares no fields, together with its adapter. Decoding
 * routes every tag into unknown fields and encoding emits those bytes unchanged, so whatever
 * arrived is passed on intact; equals and hashCode depend on nothing else. There is no builder.
 * Two private helpers turn shifted literals back into text.
 */
package app.coupon

import app.strings.ReviewConfig
import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyReply(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyReply, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyReply) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed afresh each call from the unknown-field bytes; no cached value is used.
        return unknownFields.hashCode()
    }

    override fun newBuilder(): Nothing {
        // Typed Nothing, so calling it always ends in an AssertionError.
        throw AssertionError(
            String(decodeChars("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))
        )
    }

    override fun toString(): String {
        // Fixed text; the unknown fields held by the instance do not appear.
        return String(decodeWrappedChars("KixYwivGsytsrMrFekViu!#"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyReply> = object : ProtoAdapter<EmptyReply>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyReply::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2gsytsr2KixYwivGsytsrMrFekViu"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3gsytsr2tvsxs")
        ) {
            // Only unknown-field bytes count, so the default instance has an encoded size of 0.
            override fun encodedSize(value: EmptyReply): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyReply) {
                writer.writeBytes(value.unknownFields)
            }

            // No reordering is needed for the reverse writer because there is a single block of
            // bytes to write.
            override fun encode(writer: ReverseProtoWriter, value: EmptyReply) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyReply {
                val token = reader.beginMessage()
                while (true) {
                    // Every tag, until nextTag signals the end with -1, is skipped into the
                    // unknown-field buffer that endMessageAndGetUnknownFields returns for the
                    // beginMessage token.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyReply(
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Strips all unknown fields, leaving a value equal to EmptyReply().
            override fun redact(value: EmptyReply): EmptyReply = EmptyReply(
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

// Reverses the character shift applied to embedded literals.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in chars.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Codes 33 to 127 drop by 37 and wrap within 94 codes starting at 33. Example: 100
            // gives 63, plus 33 is 96.
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

// Same character shift, with the wrap-around computed by DB.hW.
private fun decodeWrappedChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in chars.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // DB.hW computes the wrap from the code with 33, 4 and 94; negatives are lifted by 94
            // before adding 33.
            var wrapped = DB.hW(code, 33, 4, 94)
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
