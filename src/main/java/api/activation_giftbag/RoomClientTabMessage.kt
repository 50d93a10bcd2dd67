/*
 * Holds a room type and a client tab type as a proto3 message and converts it to and from protobuf
 * bytes with the Wire library. Both fields are enums, and the companion ADAPTER leaves out
 * ROOM_TYPE_COMMON and CLIENT_TAB_TYPE_NONE when sizing or writing. decode stores any number
 * either enum adapter rejects as an unknown varint field rather than failing. Unknown bytes are
 * carried through equals, hashCode, copy and both encoders, and only redact drops them.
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
import commontypes.ClientTabType
import okio.ByteString

/**
 * Asks for the activation gift bag of a room type and home tab.
 */
public class RoomClientTabMessage(
  @field:WireField(
    tag = 1,
    adapter = "app.live.message.RoomType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
  @field:WireField(
    tag = 2,
    adapter = "commontypes.ClientTabType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val clientTabType: ClientTabType = ClientTabType.CLIENT_TAB_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomClientTabMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and Java callers that reach it get an AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomClientTabMessage) return false
    // Unknown bytes count, so an unmapped tab number kept by decode makes two otherwise equal
    // messages differ.
    if (unknownFields != other.unknownFields) return false
    if (roomType != other.roomType) return false
    if (clientTabType != other.clientTabType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once per instance, while the cached value in the Message base is still
    // 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomType.hashCode()
      result = result * 37 + clientTabType.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "roomType=${roomType}"
    result += "clientTabType=${clientTabType}"
    return result.joinToString(prefix = "RoomClientTabMessage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    roomType: RoomType = this.roomType,
    clientTabType: ClientTabType = this.clientTabType,
    unknownFields: ByteString = this.unknownFields,
  ): RoomClientTabMessage = RoomClientTabMessage(roomType, clientTabType, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomClientTabMessage> = object : ProtoAdapter<RoomClientTabMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomClientTabMessage::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: RoomClientTabMessage): Int {
        var size = value.unknownFields.size
    if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.roomType)
    // Only non-default enums add bytes, so a tab whose number is 3 would add 2 (the key plus a
    // one-byte varint).
    if (value.clientTabType != ClientTabType.CLIENT_TAB_TYPE_NONE) size += ClientTabType.ADAPTER.encodedSizeWithTag(2, value.clientTabType)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomClientTabMessage) {
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
        if (value.clientTabType != ClientTabType.CLIENT_TAB_TYPE_NONE) ClientTabType.ADAPTER.encodeWithTag(writer, 2, value.clientTabType)
        // Unknown bytes go after the known fields, so they survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in backwards, tag 2 then tag 1, after the unknown bytes, because the reverse
      // writer prepends. The result matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: RoomClientTabMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.clientTabType != ClientTabType.CLIENT_TAB_TYPE_NONE) ClientTabType.ADAPTER.encodeWithTag(writer, 2, value.clientTabType)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
      }

      override fun decode(reader: ProtoReader): RoomClientTabMessage {
    var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
    var clientTabType: ClientTabType = ClientTabType.CLIENT_TAB_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // Each enum field catches its own failure, so an unmapped room type does not stop the
          // tab type from being read. The rejected number goes into the unknown fields and the
          // field keeps its default.
          1 -> try { roomType = RoomType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
          2 -> try { clientTabType = ClientTabType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomClientTabMessage(
          roomType = roomType,
          clientTabType = clientTabType,
          unknownFields = unknownFields
        )
      }

      // Keeps both enums and removes only the unknown bytes, including any rejected enum numbers.
      override fun redact(`value`: RoomClientTabMessage): RoomClientTabMessage = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
