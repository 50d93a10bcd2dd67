/*
 * Defines a proto3 message with no declared fields, so its ADAPTER reads and writes nothing but
 * unknown fields. Any bytes it does not understand are kept for later re-encoding. During decoding
 * every tag is stored as unknown, and both encode overloads write those stored bytes back
 * unchanged.
 */
package guide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import strings.StringDecoder

class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError and never returns; the message is rebuilt by moving each
     * character code in 33..127 back by 4 within a 94-wide range, and other characters are left as
     * they are.
     */
    override fun newBuilder(): Nothing {
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            // Shift printable characters back to recover the message text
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

    /**
     * With no declared fields, equality depends only on the retained unknown bytes, so two
     * instances decoded from empty input are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with fields, this is not cached in super.hashCode and is recomputed on
     * each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Returns a fixed 17-character text rebuilt from the literal, and unknown fields are never
     * shown in it.
     */
    override fun toString(): String {
        val chars = CharArray(17)
        for (i in 0 until 17) {
            var code = "GsrjmvqKymhiVwt!#"[i].code
            // Shift printable characters back to recover the text
            if (code <= 127 && code >= 33) {
                // Applies the same shift as newBuilder in a single step: subtract 33 and 4, wrap
                // modulo 94 (negative remainders are fixed below), then add 33 back.
                var shifted = (code - 33 - 4) % 94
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
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2kymhi2GsrjmvqKymhiVwt"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3kymhi2tvsxs")
        ) {
            // The size is exactly the unknown bytes, so an instance without any encodes to 0
            // bytes.
            override fun encodedSize(value: EmptyMessage): Int {
                return value.unknownFields.size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag goes to readUnknownField, so no field number counts as unexpected and the
            // result holds all input fields as unknown bytes.
            override fun decode(reader: ProtoReader): EmptyMessage {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return EmptyMessage(unknownFields = unknownFields)
            }

            // Builds a new instance with no unknown bytes, which is equal to every other redacted
            // EmptyMessage.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                unknownFields = okio.ByteString.EMPTY
            )
        }
    }
}
