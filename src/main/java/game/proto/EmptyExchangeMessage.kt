/*
 * Defines a proto3 message with no declared fields, so every byte it reads is kept as unknown
 * fields and written back unchanged. The companion ADAPTER does all encoding and decoding. equals
 * and hashCode depend only on those kept bytes. newBuilder always throws, so instances come only
 * from the constructor or from ADAPTER.decode.
 */
package game.proto

import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import app.strings.StringTable
import okio.ByteString
import java.io.IOException

class EmptyExchangeMessage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyExchangeMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared to return Nothing, so every call ends in the AssertionError below. Its message text
     * is built at run time from the encoded string.
     */
    override fun newBuilder(): Nothing {
        val encoded =
            "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
        val chars = CharArray(122)
        // Shift each printable ASCII character back within the 33..126 range
        for (i in 0 until 122) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Worked case for the lowest code, 33: 33 - 37 = -4, and Kotlin's % keeps the
                // sign, giving -4. Adding 94 makes 90, and adding 33 yields 123, so each shifted
                // character lands in 33..126.
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) wrapped += 94
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        throw AssertionError(String(chars))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyExchangeMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed on each call from the kept bytes. This stays consistent with equals, which also
     * compares only those bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val encoded = "KeqiWytivPygo}VeroKymhiViu!#"
        val chars = CharArray(28)
        // Shift each printable ASCII character back within the 33..126 range
        for (i in 0 until 28) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Characters outside 33..127 skip this branch and are copied unchanged. Inside it,
                // the value from DB.hW is raised by 94 if negative and then offset by 33.
                var wrapped = DB.hW(code, 33, 4, 94)
                if (wrapped < 0) wrapped += 94
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyExchangeMessage> = object : ProtoAdapter<EmptyExchangeMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyExchangeMessage::class,
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqi2KeqiWytivPygo}VeroKymhiViu"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("etm3keqi2tvsxs")
        ) {

            // With no declared fields, the encoded size is exactly the length of the kept unknown
            // bytes.
            override fun encodedSize(value: EmptyExchangeMessage) = value.unknownFields.size

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: EmptyExchangeMessage) {
                // Both encode overloads write the same single chunk, so forward and reverse
                // writers give identical output.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyExchangeMessage) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): EmptyExchangeMessage {
                // Every tag goes to readUnknownField, so all incoming fields end up in the
                // returned unknown-field bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyExchangeMessage(unknownFields)
            }

            // Drops the kept bytes, so a redacted instance encodes to zero bytes.
            override fun redact(value: EmptyExchangeMessage): EmptyExchangeMessage =
                EmptyExchangeMessage(ByteString.EMPTY)
        }
    }
}
