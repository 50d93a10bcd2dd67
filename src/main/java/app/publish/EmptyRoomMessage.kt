/*
 * Defines a proto3 message with no declared fields. Its only content is the unknown-field bytes,
 * which it carries through decode and encode unchanged. The companion ADAPTER drives
 * serialization: decode sends every tag to readUnknownField and wraps the collected bytes in a new
 * instance, and both encode paths write those bytes back verbatim. Equality and hashing therefore
 * depend on unknownFields alone, newBuilder can never return, and redact yields an instance with
 * nothing in it.
 */
package app.publish

import app.strings.StringTable
import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The Nothing builder type matches newBuilder, which cannot produce a builder; instances come from
 * the constructor or from ADAPTER.decode.
 */
class EmptyRoomMessage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRoomMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Never returns: every call walks all 122 characters and ends by throwing AssertionError with
     * the assembled text.
     */
    override fun newBuilder(): Nothing {
        // Shifts each printable character back by 37 within the 94-character printable range
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (code <= 127 && code >= 33) {
                // Example: a code of 100 becomes 63, stays 63 after the remainder, and ends as 96;
                // characters outside 33 to 127, such as a space, are copied unchanged.
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a code that went negative after
                // subtracting 37 needs 94 added here to land in 0 to 93.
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
        if (other !is EmptyRoomMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        // Decodes the shifted message name into its printable form
        val chars = CharArray(24)
        for (i in 0 until 24) {
            var code = "LerhpiJyrKeqiViwypxVwt!#"[i].code
            if (code <= 127 && code >= 33) {
                // Only a negative result of DB.hW is corrected below before the same offset of 33
                // is applied.
                var shifted = DB.hW(code, 33, 4, 94)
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
        val ADAPTER: ProtoAdapter<EmptyRoomMessage> = object :
            ProtoAdapter<EmptyRoomMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                EmptyRoomMessage::class,
                StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2LerhpiJyrKeqiViwypxVwt"),
                Syntax.PROTO_3,
                null,
                StringTable.decode("etm3tvmzexicvssq2tvsxs")
            ) {
            // No declared field contributes, so the size is the unknown bytes alone and an empty
            // message encodes to zero bytes.
            override fun encodedSize(`value`: EmptyRoomMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EmptyRoomMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyRoomMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyRoomMessage {
                // forEachTag returns whatever readUnknownField consumed, so every field seen on
                // the wire is kept for re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyRoomMessage(
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps nothing, since the unknown bytes are the only content.
            override fun redact(`value`: EmptyRoomMessage): EmptyRoomMessage = EmptyRoomMessage(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
