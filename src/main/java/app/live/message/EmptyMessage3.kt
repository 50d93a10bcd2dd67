/*
 * Defines a proto3 message with no declared fields for the Wire runtime. Its adapter reads every
 * incoming tag as unknown and writes those raw bytes back, so the content passes through
 * unchanged. Equality and hashing depend on those bytes alone, and newBuilder always throws.
 */
package app.live.message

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

class EmptyMessage3(unknownFields: ByteString = ByteString.EMPTY) : Message<EmptyMessage3, Nothing>(ADAPTER,
        unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage3::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2pmzi2W{mxglPmziXsspfs|ZmwmfpiIrxv}Vwt"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3pmzi2tvsxs")
        ) {
            // The size is only the retained unknown bytes, and it must match what both encode
            // methods write, or a parent message that length-prefixes this one would frame it
            // wrongly.
            override fun encodedSize(value: EmptyMessage3): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyMessage3): Unit = with(value) {
                writer.writeBytes(unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3): Unit = with(value) {
                writer.writeBytes(unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage3 {
                // forEachTag runs to the end of the message and returns what readUnknownField
                // kept; empty input gives an empty ByteString and so a default instance.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage3(
                    unknownFields
                )
            }

            // Redaction drops everything, because the unknown bytes are this message's only
            // content.
            override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0
    }

    override fun toString(): String {
        // Shifts every printable character back to build the text.
        val chars = CharArray(34)
        // Only codes 33 through 127 go through DB.hW; all other characters are copied unchanged,
        // and a negative result is lifted by 94 before 33 is added.
        for (i in 0 until 34) {
            var code = "W{mxglPmziXsspfs|ZmwmfpiIrxv}Vwt!#".get(i).code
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

    /**
     * Two instances are equal exactly when their unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun newBuilder(): Nothing {
        // Shifts every printable character back to build the error message.
        val chars = CharArray(122)
        // Kotlin's % keeps the dividend's sign, so a code below 37 gives a negative remainder that
        // the next step lifts by 94; the method never returns and always ends in AssertionError.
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
}
