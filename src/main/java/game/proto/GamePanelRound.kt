/*
 * Defines an immutable proto3 message holding three string identifiers, a repeated list of
 * PlayInfo entries and a GamePanelStatus, with a Wire ProtoAdapter that converts it to and from
 * the binary format. The adapter's decode gathers field values and then calls the constructor,
 * whose init block assigns the list through immutableCopyOf. Size computation and both encoders
 * skip each string and the status while it is at its default, so the three must stay in step.
 * Changed instances come from copy, since newBuilder always throws.
 */
package game.proto

import androidx.appcompat.widget.DB
import app.strings.StringTable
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor defaults match proto3 defaults: empty strings, an empty list and
 * GAME_PANEL_STATUS_NONE. unknownFields keeps the bytes of tags this class does not handle, so
 * they survive a decode and re-encode.
 */
class GamePanelRound(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameId",
    schemaIndex = 0,
  )
  val game_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 1,
  )
  val live_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roundId",
    schemaIndex = 2,
  )
  val round_id: String = "",
  panel_info_list: List<PlayInfo> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.syradex.lib.hiiu.api.game.GamePanelStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val status: GamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GamePanelRound, Nothing>(ADAPTER, unknownFields) {
  /**
   * This property is declared in the body rather than as a constructor property, so the init block
   * can assign it from immutableCopyOf instead of storing the argument directly.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.syradex.lib.hiiu.api.game.GamePanelInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "panelInfoList",
    schemaIndex = 3,
  )
  val panel_info_list: List<PlayInfo>

  init {
    // The field name is stored shifted; decode it before use.
    val chars = CharArray(15)
    // Only character codes from 33 through 127 are transformed; any other code is stored
    // unchanged. The result becomes the name argument of immutableCopyOf.
    for (i in 0 until 15) {
      var c = "teripcmrjscpmwx"[i].code
      if (c <= 127 && c >= 33) {
        var shifted = DB.hW(c, 33, 4, 94)
        // A negative result is raised by 94 before the offset of 33 is added back.
        if (shifted < 0) shifted += 94
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    this.panel_info_list = immutableCopyOf(String(chars), panel_info_list)
  }

  /**
   * The Nothing return type means every call ends in the AssertionError below; copy is the way to
   * get a modified instance.
   */
  override fun newBuilder(): Nothing {
    // The message text is stored shifted; decode it before throwing.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var c = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (c <= 127 && c >= 33) {
        // The net effect moves each code from 33 through 127 down by 4, wrapping within 94 codes
        // that start at 33. For example, 34 gives -3, and -3 % 94 is -3; adding 94 gives 91, and
        // adding 33 gives 124.
        c -= 37
        var shifted = c % 94
        if (shifted < 0) shifted += 94
        c = shifted + 33
      }
      chars[i] = c.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * Unknown fields are compared first, then each declared field, so two messages that differ only
   * in unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GamePanelRound) return false
    if (unknownFields != other.unknownFields) return false
    if (game_id != other.game_id) return false
    if (live_id != other.live_id) return false
    if (round_id != other.round_id) return false
    if (panel_info_list != other.panel_info_list) return false
    if (status != other.status) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that really is 0 is recomputed on each call. Fields fold in with multiplier 37 in
   * declaration order, starting from the unknown-field bytes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + game_id.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + round_id.hashCode()
      result = result * 37 + panel_info_list.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Labels come from StringTable and the strings pass through sanitize. The list appears only when
   * it has entries, but the three strings and the status always appear, even at their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.decode("keqicmhA") + sanitize(game_id)
    result += StringTable.decode("pmzicmhA") + sanitize(live_id)
    result += StringTable.decode("vsyrhcmhA") + sanitize(round_id)
    if (panel_info_list.isNotEmpty()) result += StringTable.decode("teripcmrjscpmwxA") + panel_info_list
    result += StringTable.decode("wxexywA") + status
    return result.joinToString(
      prefix = StringTable.decode("Rsxmj}KeqiTeripMrjsYthexi!"),
      separator = StringTable.decode("0 "),
      postfix = StringTable.decode("#"),
    )
  }

  /**
   * The new instance is built through the constructor, so the init block runs again and the new
   * list also goes through immutableCopyOf.
   */
  fun copy(
    game_id: String = this.game_id,
    live_id: String = this.live_id,
    round_id: String = this.round_id,
    panel_info_list: List<PlayInfo> = this.panel_info_list,
    status: GamePanelStatus = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): GamePanelRound = GamePanelRound(game_id, live_id, round_id, panel_info_list, status, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a static field. WireField adapter references of the form
    // Type#ADAPTER name a field like this one.
    @JvmField
    val ADAPTER: ProtoAdapter<GamePanelRound> = object : ProtoAdapter<GamePanelRound>(
      FieldEncoding.LENGTH_DELIMITED,
      GamePanelRound::class,
      StringTable.decode("x}ti2ksskpietmw2gsq3etm2keqi2Rsxmj}KeqiTeripMrjsYthexi"),
      Syntax.PROTO_3,
      null,
      StringTable.decode("etm3keqi2tvsxs")
    ) {
      // This must agree byte for byte with both encode methods. A string counts only when
      // non-empty and the status only when not GAME_PANEL_STATUS_NONE, matching OMIT_IDENTITY. The
      // repeated adapter counts one tagged entry per element.
      override fun encodedSize(value: GamePanelRound): Int {
        var size = value.unknownFields.size
        if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.game_id)
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_id)
        if (value.round_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.round_id)
        size += PlayInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.panel_info_list)
        if (value.status != GamePanelStatus.GAME_PANEL_STATUS_NONE)
            size += GamePanelStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        return size
      }

      // Tags are written in ascending order from 1 to 5, and then the preserved unknown bytes are
      // appended as they are.
      override fun encode(writer: ProtoWriter, value: GamePanelRound) {
        if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
        if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.round_id)
        PlayInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.panel_info_list)
        if (value.status != GamePanelStatus.GAME_PANEL_STATUS_NONE)
            GamePanelStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer emits bytes back to front, so fields go in the opposite order: unknown
      // bytes first and tag 1 last. This gives the same final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GamePanelRound) {
        writer.writeBytes(value.unknownFields)
        if (value.status != GamePanelStatus.GAME_PANEL_STATUS_NONE)
            GamePanelStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        PlayInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.panel_info_list)
        if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.round_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
        if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_id)
      }

      override fun decode(reader: ProtoReader): GamePanelRound {
        var game_id: String = ""
        var live_id: String = ""
        var round_id: String = ""
        val panel_info_list = mutableListOf<PlayInfo>()
        var status: GamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_NONE
        // forEachTag runs the block for each tag read and returns the bytes collected for unknown
        // fields. A repeated string tag overwrites the earlier value, while each tag 4 entry is
        // appended in input order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> game_id = ProtoAdapter.STRING.decode(reader)
            2 -> live_id = ProtoAdapter.STRING.decode(reader)
            3 -> round_id = ProtoAdapter.STRING.decode(reader)
            4 -> panel_info_list.add(PlayInfo.ADAPTER.decode(reader))
            // A status number with no matching enum constant is kept as a varint unknown field
            // instead of failing the decode, and status keeps its earlier value.
            5 -> try {
              status = GamePanelStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GamePanelRound(
          game_id = game_id,
          live_id = live_id,
          round_id = round_id,
          panel_info_list = panel_info_list,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Each list element is redacted through PlayInfo's adapter and unknown fields are dropped;
      // the three strings and the status are copied unchanged.
      override fun redact(value: GamePanelRound): GamePanelRound = value.copy(
        panel_info_list = value.panel_info_list.redactElements(PlayInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is a fixed version id for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
