/*
 * Defines a proto3 message with no declared fields, whose only content is the unknown bytes it
 * keeps, together with its Wire adapter. Decoding hands every tag to readUnknownField, and both
 * encode methods write those bytes back unchanged, so a round trip keeps whatever fields the
 * sender put in. newBuilder always throws, and toString returns a fixed text rebuilt from a
 * shifted string.
 */
package app.publish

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

class EmptyMessage7(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage7, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws. The message is built by shifting each char with a code in 33..127 down by 37
     * inside the 94-value band that starts at 33.
     */
    override fun newBuilder(): Nothing {
        // The message text is stored shifted; undo the shift before throwing.
        val chars = CharArray(122)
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
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage7) return false
        // With no declared fields, equality depends only on the preserved unknown bytes.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is not cached; it is computed on every call from unknownFields.
        return unknownFields.hashCode()
    }

    /**
     * Returns the same text for every instance, whatever unknown bytes it holds.
     */
    override fun toString(): String {
        // The text is stored shifted; undo the shift.
        val chars = CharArray(23)
        for (i in 0 until 23) {
            var code = "GergipSyxfsyrhGeppVwt!#".get(i).code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // A negative value is moved up by 94, and then 33 is added to place the char back
                // in the printable band.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage7> = object : ProtoAdapter<EmptyMessage7>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage7::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2lmmy2GergipSyxfsyrhGeppVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3gepp2tvsxs")
        ) {
            override fun encodedSize(value: EmptyMessage7): Int {
                // The size is just the preserved bytes, because nothing else is ever written.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage7) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage7) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage7 {
                // Every tag falls through to the else branch, so all incoming fields end up in
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage7(
                    unknownFields = unknownFields
                )
            }

            // Always returns an instance with no bytes, so a redacted copy carries no content at
            // all.
            override fun redact(value: EmptyMessage7): EmptyMessage7 = EmptyMessage7(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

}
