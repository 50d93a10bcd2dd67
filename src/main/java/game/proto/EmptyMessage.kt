/*
 * Represents a message with no declared fields whose only content is the unknown bytes it carries
 * from decode to encode. Every tag read is stored by readUnknownField, each encode writes those
 * bytes back unchanged, and equals and hashCode compare them alone, so two decoded instances are
 * equal exactly when their raw bytes match.
 */
package game.proto

import androidx.appcompat.widget.DB
import app.strings.StringTable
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
    /**
     * Always throws; the message text comes from decodeShifted.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        return this.unknownFields == other.unknownFields
    }

    /**
     * Unlike BulletChat, the hash is not cached and is recomputed on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        // toString ignores unknownFields and always returns the same text, built by mapping each
        // character of this literal.
        val encoded = "KeqiPsff}Viu!#"
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes outside 33..127 are copied unchanged; for the rest, the value from DB.hW is
            // raised by 94 if negative and then offset by 33, the same wrapping step decodeShifted
            // applies.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) shifted += 94
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage::class, 
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqi2KeqiPsff}Viu"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.decode("etm3keqi2tvsxs")
        ) {
            override fun encodedSize(value: EmptyMessage): Int {
                // The size is just the length of the unknown bytes, since no declared field adds
                // to it.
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
                // Passing readUnknownField as the callback sends every tag into the returned
                // unknown bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards the unknown bytes, so the result equals a freshly built empty
            // instance.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Reverses the character rotation applied to embedded literals.
        private fun decodeShifted(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = (code - 37) % 94
                    if (shifted < 0) shifted += 94
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
