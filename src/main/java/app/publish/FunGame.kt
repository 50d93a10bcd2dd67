/*
 * Holds a fun-game choice, made up of a play type and a room call id, as an immutable proto3
 * message handled by the companion ADAPTER. encodedSize and both encode methods skip fields left
 * at their defaults, and both encode methods write any unknown bytes saved from decoding. decode
 * rebuilds the message and keeps unrecognised tags and unmatched enum numbers in unknownFields for
 * later re-encoding. newBuilder always throws, so instances come only from the constructor or
 * copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 娱乐小游戏
 */
class FunGame(
  /** 玩法类型 */
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.hiiu.FunGamePlayType#ADAPTER",
    jsonName = "playType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "roomCallId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val roomCallId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FunGame, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, rebuilding its text character by character from the literal
   * below.
   */
  public override fun newBuilder(): Nothing {
    // Shift each printable character back to build the error message
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var ch = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Codes 33 to 127 are mapped to ((code-37) mod 94)+33. Code 50 becomes 46, and code 35 wraps
      // around to 123. Every other character passes through unchanged.
      if (ch <= 127 && ch >= 33) {
        ch -= 37
        var shifted = ch % 94
        if (shifted < 0) {
          shifted += 94
        }
        ch = shifted + 33
      }
      chars[i] = ch.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * unknownFields takes part in the comparison, so messages with the same playType and roomCallId
   * but different unread bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunGame) return false
    if (unknownFields != other.unknownFields) return false
    if (playType != other.playType) return false
    if (roomCallId != other.roomCallId) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and stored in the base class's hashCode field. Zero marks "not cached", so a
    // genuine zero result is recalculated each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + playType.hashCode()
      result = result * 37 + roomCallId.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * roomCallId is sanitized, while playType is printed with its own toString; unknown bytes are
   * not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result +=
        """${StringTable.decodeString("tpe}cx}tiA")}$playType"""
    result += """${StringTable.decodeString("vssqcgeppcmhA")}${sanitize(roomCallId)}"""
    return result.joinToString(prefix =
        StringTable.decodeString("EggitxJyrKeqiViu!"), separator =
        StringTable.decodeString("0 "), postfix =
        StringTable.decodeString("#"))
  }

  /**
   * Keeps playType and roomCallId and replaces only the unknown bytes; redact uses this.
   */
  public fun copy(unknownFields: ByteString): FunGame = FunGame(playType, roomCallId,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FunGame> = object : ProtoAdapter<FunGame>(
        FieldEncoding.LENGTH_DELIMITED, FunGame::class, StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2EggitxJyrKeqiViu"),
        Syntax.PROTO_3, null, StringTable.decodeString("etm3tvmzexicvssq2tvsxs")) {
      // Must apply the same default checks as encode, or the declared length will not match the
      // bytes written.
      public override fun encodedSize(`value`: FunGame): Int {
        var size = value.unknownFields.size
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE)
            size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1, value.playType)
        if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roomCallId)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FunGame): Unit {
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE)
            FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse because this writer prepends. Unknown bytes go first and tag 1 goes
      // last, giving the same final order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FunGame): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE)
            FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
      }

      public override fun decode(reader: ProtoReader): FunGame {
        var playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
        var roomCallId: String = ""
        // A repeated tag overwrites the earlier value, so the last occurrence wins. Absent tags
        // leave the starting values in place.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              playType = FunGamePlayType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FunGame(
          playType = playType,
          roomCallId = roomCallId,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; both declared fields are kept.
      public override fun redact(`value`: FunGame): FunGame = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
