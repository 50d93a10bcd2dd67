/*
 * Carries a request for a room's gift pop-up as a proto3 message: a room type plus two text ids,
 * converted to and from protobuf bytes by the Wire library. The companion ADAPTER skips fields
 * left at their default (ROOM_TYPE_COMMON or empty text) and appends unknown bytes after the known
 * fields. On decode it moves room-type numbers this build cannot map into those unknown bytes.
 * equals, hashCode and copy all carry unknownFields along with the three fields.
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
 * Asks for the gift pop-up of a room.
 */
public class LiveRoomPop(
  @field:WireField(
    tag = 1,
    adapter = "app.live.message.RoomType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val sessionId: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val podId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveRoomPop, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and Java callers get an AssertionError, so use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveRoomPop) return false
    // Unknown bytes are part of equality, so a decoded request with an unmapped room type is not
    // equal to one built with ROOM_TYPE_COMMON.
    if (unknownFields != other.unknownFields) return false
    if (roomType != other.roomType) return false
    if (sessionId != other.sessionId) return false
    if (podId != other.podId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base and is computed again while it is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomType.hashCode()
      result = result * 37 + sessionId.hashCode()
      result = result * 37 + podId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "roomType=${roomType}"
    result += "sessionId=${sessionId}"
    result += "podId=${podId}"
    return result.joinToString(prefix = "LiveRoomPop{", separator = ", ", postfix = "}")
  }

  public fun copy(
    roomType: RoomType = this.roomType,
    sessionId: String = this.sessionId,
    podId: String = this.podId,
    unknownFields: ByteString = this.unknownFields,
  ): LiveRoomPop = LiveRoomPop(roomType, sessionId, podId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveRoomPop> = object : ProtoAdapter<LiveRoomPop>(
      FieldEncoding.LENGTH_DELIMITED,
      LiveRoomPop::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: LiveRoomPop): Int {
        var size = value.unknownFields.size
    // ROOM_TYPE_COMMON is the default here and is never sent, so a request for a common room has
    // no tag 1 at all.
    if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.roomType)
    if (value.sessionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sessionId)
    // Each id costs a key byte, a length and its UTF-8 bytes. An empty id is left out, and decode
    // turns a missing id back into empty text.
    if (value.podId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.podId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LiveRoomPop) {
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
        if (value.sessionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sessionId)
        if (value.podId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.podId)
        // Unknown bytes go last, so anything this class could not read goes back out with the
        // request.
        writer.writeBytes(value.unknownFields)
      }

      // Gives the same byte order as the forward encode: the reverse writer prepends, so fields go
      // in from tag 3 down to 1 after the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: LiveRoomPop) {
        writer.writeBytes(value.unknownFields)
        if (value.podId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.podId)
        if (value.sessionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sessionId)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
      }

      override fun decode(reader: ProtoReader): LiveRoomPop {
    var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
    var sessionId: String = ""
    var podId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // If RoomType.ADAPTER throws EnumConstantNotFoundException for a number it cannot map,
          // the raw number is kept as a varint unknown field under tag 1 and roomType stays
          // ROOM_TYPE_COMMON.
          1 -> try { roomType = RoomType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
          2 -> sessionId = ProtoAdapter.STRING.decode(reader)
          3 -> podId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveRoomPop(
          roomType = roomType,
          sessionId = sessionId,
          podId = podId,
          unknownFields = unknownFields
        )
      }

      // Both ids and the room type stay, and only the unknown bytes are removed, along with any
      // unmapped room type held in them.
      override fun redact(`value`: LiveRoomPop): LiveRoomPop = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
