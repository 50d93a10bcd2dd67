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
 * One A/B test group, the value type of GroupsResponse's tag-1 map (its field annotation names
 * appfeature.AbTestGroup). No file shows the group's own fields, so every tag is kept as an
 * unknown field: decoding and re-encoding give the same bytes.
 */
class Frame(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Frame, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for Frame")

  override fun equals(other: Any?): Boolean =
    other === this || (other is Frame && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "Frame{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Frame> = object : ProtoAdapter<Frame>(
      FieldEncoding.LENGTH_DELIMITED, Frame::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(value: Frame): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: Frame) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Frame) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Frame =
        Frame(unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(value: Frame): Frame = Frame(ByteString.EMPTY)
    }
  }
}
