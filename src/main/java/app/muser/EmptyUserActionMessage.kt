/*
 * Models a protobuf message that declares no fields and is serialized through its companion
 * ADAPTER. decode sends every tag into unknownFields, and encode and encodedSize emit only those
 * kept bytes, so a round trip returns the input bytes unchanged. redact drops those bytes. equals
 * and hashCode depend on unknownFields alone, and newBuilder throws instead of returning a
 * builder.
 */
package app.muser

import app.strings.ReviewConfig
import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyUserActionMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyUserActionMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. Each code in 33..127 has 37 subtracted, is reduced mod 94, is
   * lifted by 94 if negative, then gets 33 added; other codes pass through unchanged. For code 36:
   * 36-37=-1, -1%94=-1, +94=93, +33=126.
   */
  override fun newBuilder(): Nothing {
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
    val message = String(chars)
    throw AssertionError(message)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyUserActionMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Builds the text from a literal with the same per-character loop, except that in-range codes go
   * through DB.hW before the negative fix-up and the +33.
   */
  override fun toString(): String {
    val chars = CharArray(21)
    for (i in 0 until 21) {
      var code = "VitsvxYwivEgxmsrVwt!#"[i].code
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

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyUserActionMessage> = object :
        ProtoAdapter<EmptyUserActionMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyUserActionMessage::class,
            ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2qywiv2VitsvxYwivEgxmsrVwt"),
            Syntax.PROTO_3,
            null,
            ReviewConfig.decode("etm3ywiv2tvsxs")
        ) {
      override fun encodedSize(`value`: EmptyUserActionMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyUserActionMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyUserActionMessage) {
        writer.writeBytes(value.unknownFields)
      }

      // With no known tags, forEachTag hands every tag to readUnknownField and returns the
      // collected bytes as the new message's unknownFields.
      override fun decode(reader: ProtoReader): EmptyUserActionMessage {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyUserActionMessage(
            unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyUserActionMessage): EmptyUserActionMessage =
          EmptyUserActionMessage(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
