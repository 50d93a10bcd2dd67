/*
 * Wraps a proto3 message whose fields are all carried as raw unknown bytes. The adapter's decode
 * reads every tag as an unknown field, and both encode paths write those bytes back as they are. A
 * decode followed by an encode therefore reproduces the input fields. Equality and hashing rest
 * only on those bytes.
 */
package app.messages

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The scenes that belong to the translation feature (TranslationFeature.special_have_scenes). No
 * field of it is read here, so every field read is kept as an unknown field and written back.
 */
class TranslationFunctionScene(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TranslationFunctionScene, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available")

  override fun equals(other: Any?): Boolean =
      other === this || (other is TranslationFunctionScene && unknownFields == other.unknownFields)

  /**
   * Two instances with the same bytes hash alike, which matches equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TranslationFunctionScene{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TranslationFunctionScene> = object : ProtoAdapter<TranslationFunctionScene>(
      FieldEncoding.LENGTH_DELIMITED, TranslationFunctionScene::class, null, Syntax.PROTO_3, null, null
    ) {
      // The size is just the byte count of the stored fields.
      override fun encodedSize(value: TranslationFunctionScene): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: TranslationFunctionScene) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TranslationFunctionScene) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TranslationFunctionScene =
          TranslationFunctionScene(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      // Redacting discards every field, since all of them are unknown bytes, so the result encodes
      // to zero bytes.
      override fun redact(value: TranslationFunctionScene): TranslationFunctionScene =
          TranslationFunctionScene(ByteString.EMPTY)
    }
  }
}
