/*
 * Models a proto3 message with three string ids and a repeated list of PlayerProfile entries,
 * together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding
 * gathers the fields in ADAPTER.decode and passes them to the constructor, whose init block stores
 * the list through ListCopies. equals and hashCode cover every field plus unknownFields, and the
 * hash is cached after its first nonzero result. newBuilder always throws, so new values come from
 * the constructor or from copy.
 */
package game.proto

import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import app.util.ListCopies
import okio.ByteString
import strings.StringTable

/**
 * Instances are immutable; unknownFields holds the bytes of tags the decoder did not recognise,
 * and both encoders write those bytes back out unchanged.
 */
class GameRoundMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameId",
    schemaIndex = 0
  )
  val game_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 1
  )
  val live_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roundId",
    schemaIndex = 2
  )
  val round_id: String = "",
  user_play_message_list: List<PlayerProfile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GameRoundMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the body rather than the constructor so that the init block can
   * assign it from the constructor parameter of the same name; each element goes on the wire as
   * its own tag-4 record.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.syradex.lib.hiiu.api.game.UserPlayMessage#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "userPlayMessageList",
    schemaIndex = 3
  )
  val user_play_message_list: List<PlayerProfile>

  init {
    // Decodes the field name handed to the immutable list copy.
    val chars = CharArray(22)
    // Each character in the 33..127 band is remapped within a 94-code ring that starts at 33, and
    // any other character is copied unchanged.
    for (i in 0 until 22) {
      var code = "ywivctpe}cqiwwekicpmwx"[i].code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        // A negative result is folded back into 0..93 before 33 is added back, which keeps the
        // output inside the printable band.
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    // Inside init the bare name refers to the constructor parameter, which shadows the property,
    // so the list that was passed in, such as the mutable list built by decode, is what reaches
    // ListCopies.
    this.user_play_message_list = ListCopies.immutableCopy(chars, user_play_message_list)
  }

  /**
   * Only the list and unknownFields can be replaced; the three ids are always carried over, and
   * redact relies on this.
   */
  fun copy(
    user_play_message_list: List<PlayerProfile> = this.user_play_message_list,
    unknownFields: ByteString = this.unknownFields
  ): GameRoundMessage = GameRoundMessage(game_id, live_id, round_id, user_play_message_list,
      unknownFields)

  /**
   * unknownFields is compared first, so two messages that differ only in unrecognised bytes are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameRoundMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (game_id != other.game_id) return false
    if (live_id != other.live_id) return false
    if (round_id != other.round_id) return false
    if (user_play_message_list != other.user_play_message_list) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Wire's Message, where 0 means not yet
    // computed, so a message whose hash really is 0 is recomputed on every call; the
    // multiplications by 37 wrap silently on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + game_id.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + round_id.hashCode()
      result = result * 37 + user_play_message_list.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The return type is Nothing because this method always throws AssertionError.
   */
  override fun newBuilder(): Nothing {
    // Decodes the error message for the unsupported builder.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        // A code below 37 becomes negative after this subtraction, and Kotlin's % keeps the sign
        // of the dividend, so the branch below adds 94 to bring the value back into 0..93.
        code -= 37
        var wrapped = code % 94
        if (wrapped < 0) {
          wrapped += 94
        }
        code = wrapped + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.decodeString("keqicmhA") +
        sanitize(game_id)
    result += StringTable.decodeString("pmzicmhA") +
        sanitize(live_id)
    result += StringTable.decodeString("vsyrhcmhA") +
        sanitize(round_id)
    // The list entry is added only when the list is non-empty, while the three ids always appear,
    // each passed through sanitize.
    if (user_play_message_list.isNotEmpty()) {
      result += StringTable.decodeString("ywivctpe}cqiwwekicpmwxA") + user_play_message_list
    }
    return result.joinToString(StringTable.decodeString("0 "),
        StringTable.decodeString("Rsxmj}KeqiYwivTpe}Qiwweki!"), StringTable.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The adapter uses LENGTH_DELIMITED because a nested message is written as length-prefixed
     * bytes, and its identity value is null because a message has no default value to omit.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GameRoundMessage> = object : ProtoAdapter<GameRoundMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameRoundMessage::class, 
      StringTable.decodeString("x}ti2ksskpietmw2gsq3etm2keqi2Rsxmj}KeqiYwivTpe}Qiwweki"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decodeString("etm3keqi2tvsxs")
    ) {
      // This must agree byte for byte with both encoders, so an empty id is skipped here too. For
      // example, round_id "r1" adds 1 key byte, 1 length byte and 2 data bytes, 4 in all.
      override fun encodedSize(value: GameRoundMessage): Int {
        var size = value.unknownFields.size
        if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.game_id)
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_id)
        if (value.round_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.round_id)
        // asRepeated adds the key, the length prefix and the body of each element separately.
        size += PlayerProfile.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.user_play_message_list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GameRoundMessage) {
        if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
        if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.round_id)
        PlayerProfile.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.user_play_message_list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so writing in reverse order
      // gives the same bytes as the forward encoder: tags 1 to 4, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GameRoundMessage) {
        writer.writeBytes(value.unknownFields)
        PlayerProfile.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.user_play_message_list)
        if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.round_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
        if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_id)
      }

      override fun decode(reader: ProtoReader): GameRoundMessage {
        var game_id: String = StringTable.decodeString("")
        var live_id: String = StringTable.decodeString("")
        var round_id: String = StringTable.decodeString("")
        val user_play_message_list = mutableListOf<PlayerProfile>()
        // forEachTag reads tags until the message ends and returns the unrecognised bytes. If a
        // string tag repeats, the last value wins, and each tag-4 record appends one element in
        // wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> game_id = ProtoAdapter.STRING.decode(reader)
            2 -> live_id = ProtoAdapter.STRING.decode(reader)
            3 -> round_id = ProtoAdapter.STRING.decode(reader)
            4 -> user_play_message_list.add(PlayerProfile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        
        }
        return GameRoundMessage(
          game_id = game_id,
          live_id = live_id,
          round_id = round_id,
          user_play_message_list = user_play_message_list,
          unknownFields = unknownFields
        )
      }

      // The ids are kept, the list elements are redacted by PlayerProfile's adapter, and the
      // unknown bytes are dropped.
      override fun redact(`value`: GameRoundMessage): GameRoundMessage = value.copy(
        user_play_message_list = value.user_play_message_list.redactElements(PlayerProfile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
