/*
 * Models a protobuf message with no declared fields for the Wire runtime. An instance holds only
 * the bytes of fields it did not recognise. Its companion ADAPTER reads those bytes in, writes
 * them back out unchanged, and drops them on redaction.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import strings.StringDecoder

public class EmptyMessage4(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage4, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(unshift("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage4) return false
        // With no declared fields, two instances are equal exactly when their preserved unknown
        // bytes match.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed from the unknown bytes on every call; no cached value is kept.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Gives the same fixed text for every instance; the unknown bytes never appear in it.
     */
    public override fun toString(): String = unshift("GpemqRi{YwivXewoVi{evhVwt!#")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyMessage4> = object : ProtoAdapter<EmptyMessage4>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage4::class,
            StringDecoder.decode("x}ti2ksskpietmw2gsq3etm2pmzi2GpemqRi{YwivXewoVi{evhVwt"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("etm3pmzi2tvsxs"),
        ) {
            public override fun encodedSize(`value`: EmptyMessage4): Int {
                // The size is just the raw unknown bytes, because there are no tagged fields; it
                // must match what both encode overloads write.
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EmptyMessage4) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage4) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): EmptyMessage4 {
                // Every tag is stored as an unknown field, so all of the message's content
                // survives a decode followed by an encode.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage4(
                  unknownFields = unknownFields
                )
            }

            // Returns a fresh instance with no unknown bytes, so redacting any value yields an
            // empty message.
            public override fun redact(`value`: EmptyMessage4): EmptyMessage4 = EmptyMessage4(unknownFields =
                    ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

// Rotates each printable ASCII character four places back within that range; other characters pass through.
private fun unshift(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            // Codes 33 to 36 go negative after the subtraction. The fix-up below wraps them to the
            // top of the range: 33 becomes -4, then 90, then 123.
            var rotated = code % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
