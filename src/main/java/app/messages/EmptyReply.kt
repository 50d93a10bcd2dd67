/*
 * Represents a proto3 reply that declares no fields and carries only the unknown bytes it was
 * decoded with. ADAPTER copies those bytes through decode, encodedSize and both encode overloads
 * without interpreting them. Equality and hashing depend on those bytes alone. toString yields
 * fixed text rebuilt from a shifted string, and newBuilder always throws.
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

class EmptyReply(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyReply, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because Nothing is the builder type; the message is rebuilt by shifting each
   * printable code back by 4 with wraparound.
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
    if (other !is EmptyReply) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes only the byte string and does not store the result in the base Message.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    // Each printable character is shifted back to rebuild the text
    val chars = CharArray(19)
    for (i in 0 until 19) {
      var code = "VitsvxFywwZivgVwt!#"[i].code
      if (code <= 127 && code >= 33) {
        // DB.hW receives the code together with 33, 4 and 94. Whatever it returns is lifted by 94
        // when negative and then offset by 33.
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
    val ADAPTER: ProtoAdapter<EmptyReply> = object : ProtoAdapter<EmptyReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyReply::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2VitsvxFywwZivgVwt"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3gpmirx2tvsxs")
    ) {
      // With no declared fields, the encoded size is exactly the length of the preserved unknown
      // bytes, and 0 when there are none.
      override fun encodedSize(value: EmptyReply): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyReply) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyReply) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyReply {
        // Any tag at all goes to readUnknownField, so a reply carrying fields this type does not
        // declare still round-trips them intact.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyReply(unknownFields = unknownFields)
      }

      // Returns a fresh instance with no bytes, discarding everything that was preserved.
      override fun redact(value: EmptyReply): EmptyReply = EmptyReply(ByteString.EMPTY)
    }
  }
}
