/*
 * Holds a gift bag's contents as an immutable proto3 message with two repeated fields: gifts on
 * tag 1 and decorations on tag 2. The ADAPTER writes every element of each list under its tag and
 * then the unknown bytes. decode appends each occurrence to its list in input order and keeps
 * other tags as unknown fields. redact runs each element through its own adapter and drops the
 * unknown bytes.
 */
package api.activation_giftbag

import app.gift2.GiftInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import decoration.Decoration
import okio.ByteString

/**
 * The contents of a gift bag: gifts and decorations.
 */
public class GiftDecorationList(
  giftList: List<GiftInfo2> = emptyList(),
  decorationList: List<Decoration> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftDecorationList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "app.gift2.GiftInfo2#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val giftList: List<GiftInfo2> = immutableCopyOf("giftList", giftList)
  @field:WireField(
    tag = 2,
    adapter = "decoration.Decoration#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val decorationList: List<Decoration> = immutableCopyOf("decorationList", decorationList)
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Lists compare element by element in order, so the same gifts in another order make two bags
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftDecorationList) return false
    if (unknownFields != other.unknownFields) return false
    if (giftList != other.giftList) return false
    if (decorationList != other.decorationList) return false
    return true
  }

  /**
   * List hashes depend on element order too. The result is cached in the base class's slot, where
   * 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + giftList.hashCode()
      result = result * 37 + decorationList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "giftList=${giftList}"
    result += "decorationList=${decorationList}"
    return result.joinToString(prefix = "GiftDecorationList{", separator = ", ", postfix = "}")
  }

  public fun copy(
    giftList: List<GiftInfo2> = this.giftList,
    decorationList: List<Decoration> = this.decorationList,
    unknownFields: ByteString = this.unknownFields,
  ): GiftDecorationList = GiftDecorationList(giftList, decorationList, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftDecorationList> = object : ProtoAdapter<GiftDecorationList>(
      FieldEncoding.LENGTH_DELIMITED,
      GiftDecorationList::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Repeated messages are not packed, so each element adds its own key and length prefix. For
      // example, two gifts of 5 bytes each add (1 + 1 + 5) × 2 = 14 bytes, and an empty list adds
      // nothing.
      override fun encodedSize(`value`: GiftDecorationList): Int {
        var size = value.unknownFields.size
    size += GiftInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.giftList)
    size += Decoration.ADAPTER.asRepeated().encodedSizeWithTag(2, value.decorationList)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GiftDecorationList) {
        GiftInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.giftList)
        Decoration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.decorationList)
        writer.writeBytes(value.unknownFields)
      }

      // For the back-to-front writer the order is reversed: unknown bytes, then decorations, then
      // gifts. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GiftDecorationList) {
        writer.writeBytes(value.unknownFields)
        Decoration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.decorationList)
        GiftInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.giftList)
      }

      override fun decode(reader: ProtoReader): GiftDecorationList {
    // Decoding appends rather than replaces. Gifts spread over several tag-1 entries, even when
    // interleaved with decorations, all end up in one list in the order they were read.
    val giftList = mutableListOf<GiftInfo2>()
    val decorationList = mutableListOf<Decoration>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> giftList.add(GiftInfo2.ADAPTER.decode(reader))
          2 -> decorationList.add(Decoration.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftDecorationList(
          giftList = giftList,
          decorationList = decorationList,
          unknownFields = unknownFields
        )
      }

      // Each gift and decoration goes through its own adapter's redact, so redaction reaches the
      // nested messages and not only this level's unknown bytes.
      override fun redact(`value`: GiftDecorationList): GiftDecorationList = value.copy(
        giftList = value.giftList.redactElements(GiftInfo2.ADAPTER),
        decorationList = value.decorationList.redactElements(Decoration.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
