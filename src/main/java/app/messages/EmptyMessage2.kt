/*
 * Wraps a proto3 message with no declared fields, so its only state is the unknown-field bytes,
 * which ADAPTER reads, sizes and writes back unchanged. equals and hashCode go by those bytes
 * alone. toString returns fixed text rebuilt by a character-shift loop. newBuilder always throws,
 * since the builder type is Nothing.
 */
package app.messages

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

class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; the error text comes from the same shift-by-4 loop used by the other messages'
   * newBuilder.
   */
  override fun newBuilder(): Nothing {
    // Each printable character is shifted back to rebuild the text
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        if (shifted < 0) shifted += 94
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the messages that have fields; it just hashes the byte string.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    // Each printable character is shifted back to rebuild the text
    val chars = CharArray(13)
    for (i in 0 until 13) {
      var code = "TstytStxVwt!#"[i].code
      if (code <= 127 && code >= 33) {
        // The code is passed to DB.hW with 33, 4 and 94. A negative result is lifted by 94 before
        // 33 is added.
        var shifted = DB.hW(code, 33, 4, 94)
        if (shifted < 0) shifted += 94
        code = shifted + 33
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
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2TstytStxVwt"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3gpmirx2tvsxs")
    ) {
      // The size is just the unknown bytes, which matches both encode overloads, since they write
      // nothing else.
      override fun encodedSize(value: EmptyMessage2): Int {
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
        // Every tag falls into the else branch, so all incoming fields are kept as unknown bytes
        // and written back on encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage2(unknownFields = unknownFields)
      }

      // Redaction drops every byte, so all redacted instances are equal to each other.
      override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(ByteString.EMPTY)
    }
  }
}
