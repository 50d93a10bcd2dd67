/*
 * Describes the activation gift bag pop-up as an immutable proto3 message on tags 1 to 7: a show
 * flag, an optional nested GiftDecorationList, a task id, a title and body text, a room type and a
 * bag type. The ADAPTER sizes and writes each field only when it differs from its default (0,
 * null, "", ROOM_TYPE_COMMON or ACTIVATION_GIFTBAG_TYPE_NONE). The forward writer puts unknown
 * bytes last, and the reverse writer walks the tags backwards so its output matches. decode keeps
 * unrecognized tags and unknown enum numbers as unknown fields, and redact clears these here and
 * in the nested bag.
 */
package api.activation_giftbag

import app.live.message.RoomType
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
 * The activation gift bag pop-up: whether to show it, the bag, its task, title and text, and the room and bag type.
 */
public class ActivationGiftbagPopup(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val showPopup: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "api.activation_giftbag.GiftDecorationList#ADAPTER",
    schemaIndex = 1,
  )
  public val giftbag: GiftDecorationList? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val taskId: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val popTitle: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val popContent: String = "",
  @field:WireField(
    tag = 6,
    adapter = "app.live.message.RoomType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
  @field:WireField(
    tag = 7,
    adapter = "api.activation_giftbag.ActivationGiftbagType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val giftbagType: ActivationGiftbagType = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivationGiftbagPopup, Nothing>(ADAPTER, unknownFields) {
  // This is hidden from Kotlin callers. Any Java caller that reaches it gets the AssertionError,
  // and copy() is the way to derive a changed pop-up.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  // The nested bag is compared through GiftDecorationList.equals, so pop-ups whose bags have equal
  // contents are equal even when the bags are different objects. A null bag equals only null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivationGiftbagPopup) return false
    if (unknownFields != other.unknownFields) return false
    if (showPopup != other.showPopup) return false
    if (giftbag != other.giftbag) return false
    if (taskId != other.taskId) return false
    if (popTitle != other.popTitle) return false
    if (popContent != other.popContent) return false
    if (roomType != other.roomType) return false
    if (giftbagType != other.giftbagType) return false
    return true
  }

  // A null giftbag adds 0 at its step. The result is cached in the base class's slot, where 0
  // means not yet computed.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + showPopup.hashCode()
      result = result * 37 + (giftbag?.hashCode() ?: 0)
      result = result * 37 + taskId.hashCode()
      result = result * 37 + popTitle.hashCode()
      result = result * 37 + popContent.hashCode()
      result = result * 37 + roomType.hashCode()
      result = result * 37 + giftbagType.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The nested bag prints through its own toString, and a null bag shows as "giftbag=null".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "showPopup=${showPopup}"
    result += "giftbag=${giftbag}"
    result += "taskId=${taskId}"
    result += "popTitle=${popTitle}"
    result += "popContent=${popContent}"
    result += "roomType=${roomType}"
    result += "giftbagType=${giftbagType}"
    return result.joinToString(prefix = "ActivationGiftbagPopup{", separator = ", ", postfix = "}")
  }

  public fun copy(
    showPopup: Int = this.showPopup,
    giftbag: GiftDecorationList? = this.giftbag,
    taskId: String = this.taskId,
    popTitle: String = this.popTitle,
    popContent: String = this.popContent,
    roomType: RoomType = this.roomType,
    giftbagType: ActivationGiftbagType = this.giftbagType,
    unknownFields: ByteString = this.unknownFields,
  ): ActivationGiftbagPopup = ActivationGiftbagPopup(showPopup, giftbag, taskId, popTitle, popContent, roomType, giftbagType, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivationGiftbagPopup> = object : ProtoAdapter<ActivationGiftbagPopup>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivationGiftbagPopup::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: ActivationGiftbagPopup): Int {
        var size = value.unknownFields.size
    if (value.showPopup != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.showPopup)
    // The test is for null, not for empty contents, so an empty bag is still written. It costs 2
    // bytes (key and a zero length), while a bag whose own bytes number 10 costs 12.
    if (value.giftbag != null) size += GiftDecorationList.ADAPTER.encodedSizeWithTag(2, value.giftbag)
    if (value.taskId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.taskId)
    if (value.popTitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.popTitle)
    if (value.popContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.popContent)
    // Room type and bag type are left out at their first constants, and decode falls back to those
    // same constants when tag 6 or 7 is absent. Any other constant costs a key byte plus its
    // varint.
    if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(6, value.roomType)
    if (value.giftbagType != ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE) size += ActivationGiftbagType.ADAPTER.encodedSizeWithTag(7, value.giftbagType)
        return size
      }

      // Fields go out in ascending tag order with unknown bytes last. encodedSize above must add
      // up to exactly what this writes.
      override fun encode(writer: ProtoWriter, `value`: ActivationGiftbagPopup) {
        if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
        if (value.giftbag != null) GiftDecorationList.ADAPTER.encodeWithTag(writer, 2, value.giftbag)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
        if (value.popTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.popTitle)
        if (value.popContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.popContent)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 6, value.roomType)
        if (value.giftbagType != ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE) ActivationGiftbagType.ADAPTER.encodeWithTag(writer, 7, value.giftbagType)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written last to first:
      // unknown bytes, then tag 7 down to tag 1. The finished bytes come out in the same order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivationGiftbagPopup) {
        writer.writeBytes(value.unknownFields)
        if (value.giftbagType != ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE) ActivationGiftbagType.ADAPTER.encodeWithTag(writer, 7, value.giftbagType)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 6, value.roomType)
        if (value.popContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.popContent)
        if (value.popTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.popTitle)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
        if (value.giftbag != null) GiftDecorationList.ADAPTER.encodeWithTag(writer, 2, value.giftbag)
        if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
      }

      override fun decode(reader: ProtoReader): ActivationGiftbagPopup {
    var showPopup: Int = 0
    var giftbag: GiftDecorationList? = null
    var taskId: String = ""
    var popTitle: String = ""
    var popContent: String = ""
    var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
    var giftbagType: ActivationGiftbagType = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE
        // Each field read replaces the previous value, so a repeated tag keeps its last
        // occurrence. For the nested bag, the later bag replaces the earlier one instead of being
        // merged with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> showPopup = ProtoAdapter.INT32.decode(reader)
          2 -> giftbag = GiftDecorationList.ADAPTER.decode(reader)
          3 -> taskId = ProtoAdapter.STRING.decode(reader)
          4 -> popTitle = ProtoAdapter.STRING.decode(reader)
          5 -> popContent = ProtoAdapter.STRING.decode(reader)
          // A room type or bag type number missing from its enum leaves the default in place. The
          // number is stored as an unknown varint under its own tag, so re-encoding writes it back
          // after the known fields.
          6 -> try { roomType = RoomType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
          7 -> try { giftbagType = ActivationGiftbagType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivationGiftbagPopup(
          showPopup = showPopup,
          giftbag = giftbag,
          taskId = taskId,
          popTitle = popTitle,
          popContent = popContent,
          roomType = roomType,
          giftbagType = giftbagType,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknown fields here and, through the bag's adapter, inside the nested
      // bag. A null bag stays null, and the text fields are kept.
      override fun redact(`value`: ActivationGiftbagPopup): ActivationGiftbagPopup = value.copy(
        giftbag = value.giftbag?.let(GiftDecorationList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
