/*
 * Defines a Wire proto3 message with no declared fields, plus its adapter. Every tag read while
 * decoding is kept as an unknown field and written back verbatim when encoding, so the message
 * carries its bytes through unchanged; equality and hashing rest only on those bytes. No builder
 * exists. The private helpers rebuild text literals by shifting character codes.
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

class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Recomputed on every call rather than cached in the inherited hashCode field.
        return unknownFields.hashCode()
    }

    override fun newBuilder(): Nothing {
        // Return type Nothing: always throws.
        throw AssertionError(
            String(decodeChars("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))
        )
    }

    override fun toString(): String {
        // Constant text, independent of any unknown fields the instance holds.
        return String(decodeWrappedChars("KixSfxemrefpiGsytsrViu!#"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2gsytsr2KixSfxemrefpiGsytsrViu"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3gsytsr2tvsxs")
        ) {
            // Size equals the unknown-field byte count, so an instance with none encodes to zero
            // bytes.
            override fun encodedSize(value: EmptyMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage {
                val token = reader.beginMessage()
                while (true) {
                    // No tag is recognised: each one until nextTag returns -1 is stored through
                    // readUnknownField and handed back by endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage(
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Discards all unknown fields, yielding the same value as the default constructor.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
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
            // Codes 33 to 127 shift down 37 and wrap into the 94 codes from 33; others stay.
            // Example: 35 gives -2, raised to 92, then 125.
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
            // The wrap is delegated to DB.hW with 33, 4 and 94; a negative result gains 94 before
            // the 33 offset.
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
