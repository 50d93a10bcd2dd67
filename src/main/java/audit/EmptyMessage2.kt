/*
 * A Wire protobuf message that declares no fields: every tag it reads is kept as raw unknown
 * bytes. The companion ADAPTER sizes, encodes and decodes only those bytes. equals and hashCode
 * depend on nothing else. toString returns fixed text rebuilt from a constant string, and
 * newBuilder always throws.
 */
package audit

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
import okio.ByteString.Companion.EMPTY

class EmptyMessage2(

  unknownFields: ByteString = EMPTY

) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * This method never returns. It decodes a fixed string by subtracting 37, reducing modulo 94,
   * lifting negatives by 94 and adding 33, then throws the text as an AssertionError.
   */
  override fun newBuilder(): Nothing {
    // Shift printable characters back into readable text
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    // Since the message has no fields, two instances are equal exactly when their unknown bytes
    // match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Unlike the other messages here, this hash is recomputed on every call rather than cached.
    return unknownFields.hashCode()
  }

  /**
   * The output never depends on the instance. Each code from 33 to 127 is replaced by the result
   * of DB.hW, lifted by 94 if negative and offset by 33, and every other code is copied as is.
   */
  override fun toString(): String {
    val chars = CharArray(24)
    for (i in 0 until 24) {
      var code = "Uyiv}Hemp}EyhmxHexeViu!#"[i].code
      if (code <= 127 && code >= 33) {
        var wrapped = DB.hW(code, 33, 4, 94)
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    return String(chars)
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
        FieldEncoding.LENGTH_DELIMITED,
        EmptyMessage2::class,
        ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2ehqmr2Uyiv}Hemp}EyhmxHexeViu"),
        Syntax.PROTO_3,
        null,
        ReviewConfig.decodeString("etm3ehqmr2tvsxs")
    ) {
      override fun encodedSize(value: EmptyMessage2): Int {
        // The encoded size is just the length of the stored unknown bytes; an empty message
        // encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage2 {
        // Passing readUnknownField for every tag stores all incoming fields as unknown bytes,
        // which keeps them for re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields,
        )
      }

      // Redaction returns a new message with no unknown bytes, so it carries no data at all.
      override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
