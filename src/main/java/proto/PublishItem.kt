package proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One published frame. No field of it is read in the app, so every field stays as an unknown field and is encoded again unchanged.
 */
public class PublishItem(

  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PublishItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PublishItem) return false
    if (unknownFields != other.unknownFields) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()

      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()

    return result.joinToString(prefix = "PublishItem{", separator = ", ", postfix = "}")
  }

  public fun copy(

    unknownFields: ByteString = this.unknownFields,
  ): PublishItem = PublishItem(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PublishItem> = object : ProtoAdapter<PublishItem>(
      FieldEncoding.LENGTH_DELIMITED,
      PublishItem::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: PublishItem): Int {
        var size = value.unknownFields.size

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PublishItem) {

        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PublishItem) {
        writer.writeBytes(value.unknownFields)

      }

      override fun decode(reader: ProtoReader): PublishItem {

        val unknownFields = reader.forEachTag { tag ->
          when (tag) {

            else -> reader.readUnknownField(tag)
          }
        }
        return PublishItem(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PublishItem): PublishItem = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
