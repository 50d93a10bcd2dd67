/*
 * Represents a protobuf message with no declared fields, so an instance carries only the
 * unknown-field bytes it was decoded with. The companion ADAPTER reads every tag as unknown and
 * writes those bytes back unchanged, so a decode followed by an encode reproduces fields this code
 * does not define. Equality and hashing depend on the same bytes. The text from toString and the
 * error from newBuilder are both rebuilt at call time from shifted strings.
 */
package app.publish

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage5(  unknownFields: ByteString  = ByteString.EMPTY
) : Message<EmptyMessage5, Nothing>(ADAPTER, unknownFields) {

    /**
     * Never returns: every call ends by throwing AssertionError carrying the restored text, so
     * callers cannot get a builder from this type.
     */
    override fun newBuilder(): Nothing {
        // the message text is stored shifted and restored here
        val chars = CharArray(122)
        for (i in 0 until 122) {
            var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
                .get(i).code
            // Only codes 33 to 127 are moved, and a space or any other code keeps its value.
            // Subtracting 37 removes the base of 33 plus a shift of 4, and the wrap below keeps
            // the result in 33 to 126. For example, code 35 gives -2, then 92, then 125.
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
        if (other !is EmptyMessage5) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed on every call rather than cached, and equal to the hash of the unknown-field bytes
     * alone, which matches equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        // the text is stored shifted and restored here
        val chars = CharArray(20)
        for (i in 0 until 20) {
            var code = "Xv}SyxfsyrhGeppViu!#".get(i).code
            if (code <= 127 && code >= 33) {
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
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage5> = object : ProtoAdapter<EmptyMessage5>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage5::class, 
            StringTable.decode("x}ti2ksskpietmw2gsq3etm2lmmy2Xv}SyxfsyrhGeppViu"), 
            Syntax.PROTO_3, 
            null, 
            StringTable.decode("etm3gepp2tvsxs")
        ) {
            override fun encodedSize(`value`: EmptyMessage5): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage5) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage5) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage5 {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage5(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: EmptyMessage5): EmptyMessage5 = EmptyMessage5(
            unknownFields = ByteString.EMPTY
        )
        }

        private const val serialVersionUID: Long = 0L
    }
}
