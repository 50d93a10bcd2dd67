/*
 * Defines a protobuf message with no declared fields. Its Wire adapter copies every byte it reads
 * into unknownFields and writes them back unchanged, so the payload survives a decode and encode
 * round trip. Equality and hashing rest on those bytes alone, and redaction drops them. newBuilder
 * always throws, and toString rebuilds a fixed text by shifting characters.
 */
package app.messages

import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import app.strings.ReviewConfig

/**
 * A message without fields; only unknown fields are kept.
 */
public class EmptyTranslationMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyTranslationMessage, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    @Suppress("RedundantModalityModifier")
    public val ADAPTER: ProtoAdapter<EmptyTranslationMessage> = object : ProtoAdapter<EmptyTranslationMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyTranslationMessage::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2KixErglsvMrxvshygiTstMrjsViu"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("etm3gpmirx2tvsxs")
    ) {
      // With no declared fields there are no tags or lengths to add, so the size is exactly the
      // unknown bytes, matching what both encode overloads write.
      override fun encodedSize(`value`: EmptyTranslationMessage): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: EmptyTranslationMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyTranslationMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyTranslationMessage {
        // forEachTag passes each tag to readUnknownField and returns the collected bytes, so an
        // empty input gives an empty ByteString.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyTranslationMessage(
          unknownFields = unknownFields
        )
      }

      // Nothing declared is left to keep, so the redacted result equals a default instance.
      override fun redact(`value`: EmptyTranslationMessage): EmptyTranslationMessage =
          EmptyTranslationMessage(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyTranslationMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The Nothing return type means this never returns a builder; every call ends in an
   * AssertionError whose message is rebuilt below.
   */
  override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      // Shifts each printable character back to restore the text.
      if (code <= 127 && code >= 33) {
        // Subtracting 37, taking the remainder by 94, lifting negatives into 0..93 and adding 33
        // rotates only codes 33..127, while spaces and other characters are copied as they are.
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

  override fun toString(): String {
    val chars = CharArray(30)
    for (i in 0 until 30) {
      var code = "KixErglsvMrxvshygiTstMrjsViu!#".get(i).code
      // Shifts each printable character back to restore the text.
      if (code <= 127 && code >= 33) {
        // The helper's result goes through the same negative fix-up and +33 offset as in
        // newBuilder.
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
}
