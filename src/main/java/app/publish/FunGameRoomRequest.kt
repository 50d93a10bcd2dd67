/*
 * Defines an immutable proto3 message with two fields: a play type enum at tag 1 and a room call
 * id string at tag 2. Any unrecognised bytes are kept in unknownFields. The companion ADAPTER does
 * all the wire work. Encoding and size skip fields that still hold their defaults, decode rebuilds
 * an instance from a reader, and redact clears only the unknown bytes. equals, hashCode and
 * toString all cover the two fields, and equals and hashCode also cover unknownFields. Because
 * newBuilder always throws, changed values come from copy or the constructor.
 */
package app.publish

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FunGameRoomRequest(

  @WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.hiiu.FunGamePlayType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playType",
    schemaIndex = 0,
  )
  val playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 1,
  )
  val roomCallId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FunGameRoomRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns Nothing and always throws, so no builder path exists; callers must derive new values
   * with copy or the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringTable.ReviewConfig.decodeString("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunGameRoomRequest) return false
    // Two messages that differ only in unrecognised bytes are unequal, so a decoded message
    // carrying extra fields never equals one built locally with the same two values.
    if (unknownFields != other.unknownFields) return false
    if (playType != other.playType) return false
    if (roomCallId != other.roomCallId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class with 0 meaning not yet computed, so a message whose
    // combined hash is exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + playType.hashCode()
      result = result * 37 + roomCallId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.ReviewConfig.decodeString("tpe}cx}tiA") + playType
    // The room call id passes through sanitize before being printed, and both fields are printed
    // even when they hold their defaults.
    result += StringTable.ReviewConfig.decodeString("vssqcgeppcmhA") + sanitize(roomCallId)
    return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("MrmxmexiJyrKeqiViu!"), separator = "0 ", postfix = StringTable.ReviewConfig.decodeString("#"))
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copy re-encodes
   * the same unrecognised bytes as its source.
   */
  fun copy(
    playType: FunGamePlayType = this.playType,
    roomCallId: String = this.roomCallId,
    unknownFields: ByteString = this.unknownFields,
  ): FunGameRoomRequest = FunGameRoomRequest(playType, roomCallId, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FunGameRoomRequest> = object : ProtoAdapter<FunGameRoomRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FunGameRoomRequest::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2MrmxmexiJyrKeqiViu"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
    ) {
      override fun encodedSize(value: FunGameRoomRequest): Int {
        var size = value.unknownFields.size
        // Default values are left off the wire. For example, a message with NONE, an empty id and
        // no unknown bytes has an encoded size of 0.
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1, value.playType)
        if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roomCallId)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FunGameRoomRequest) {
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(
            writer, 1, value.playType)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
        // Unknown bytes are written after the known fields, so re-encoding a decoded message
        // carries them through unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FunGameRoomRequest) {
        // The reverse writer fills its buffer from the back, so the steps here run in the opposite
        // order to the forward encode. The final bytes still read tag 1, then tag 2, then the
        // unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(
            writer, 1, value.playType)
      }

      override fun decode(reader: ProtoReader): FunGameRoomRequest {
        var playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
        var roomCallId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this code does not recognise is not dropped. It is stored as an
            // unknown varint under tag 1, so it survives re-encoding, while playType keeps its
            // previous value (NONE unless set earlier).
            1 -> try {
              playType = FunGamePlayType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last value read wins.
            2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FunGameRoomRequest(
          playType = playType, 
          roomCallId = roomCallId, 
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; playType and roomCallId are returned unchanged.
      override fun redact(value: FunGameRoomRequest) = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
