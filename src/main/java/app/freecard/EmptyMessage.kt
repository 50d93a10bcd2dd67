/*
 * Defines a Wire protobuf message with no declared fields, so its whole content is whatever
 * unknown fields were read, and its companion adapter is the only path between bytes and
 * instances. Decoding collects every tag as an unknown field, and encoding writes those bytes back
 * unchanged. Equality and hashing rest on those bytes alone. newBuilder always throws, and
 * toString returns a fixed text built from a shifted string instead of showing field contents.
 */
package app.freecard

import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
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
     * Always throws AssertionError, so callers must construct instances directly. The loop changes
     * only character codes from 33 to 127, by subtracting 37 and wrapping modulo 94 back onto 33
     * to 126; for example code 33 becomes -4, wraps to 90, and ends as 123. Spaces pass through
     * unchanged.
     */
    public override fun newBuilder(): Nothing {
        // Shift printable characters back to recover the message text.
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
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

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached in super.hashCode, so it is recomputed from the unknown bytes on
     * every call.
     */
    public override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * Returns the same text for every instance and ignores unknownFields; negative results from
     * DB.hW are wrapped by adding 94 before the offset of 33 is added back.
     */
    public override fun toString(): String {
        // Recover the text with the shared character shift.
        val chars = CharArray(25)
        for (i in 0 until 25) {
            var code = "KixJeoiZmhisGevhMrjsViu!#"[i].code
            if (code <= 127 && code >= 33) {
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

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2KixJeoiZmhisGevhMrjsViu"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decodeString("etm3jviicgevh2tvsxs")
        ) {
            public override fun encodedSize(`value`: EmptyMessage): Int {
                var size = 0
                size += value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is handed to readUnknownField, so all field bytes read are kept and no tag
            // is treated as unexpected.
            public override fun decode(reader: ProtoReader): EmptyMessage {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage(unknownFields)
            }

            // Redaction drops the unknown bytes, so every redacted value equals a freshly
            // constructed EmptyMessage.
            public override fun redact(`value`: EmptyMessage): EmptyMessage =
                EmptyMessage(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
