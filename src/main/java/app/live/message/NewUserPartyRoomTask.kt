/*
 * Defines an immutable proto3 message with eight fields (one CardData value, six strings and one
 * Int), plus the Wire adapter that sizes, encodes, decodes and redacts it. The companion ADAPTER
 * is passed to the Message base, so serialization on an instance goes through it. Any field equal
 * to its identity value (the NONE code, an empty string or 0) is left off the wire, and decode
 * falls back to those same values. Bytes with tags the adapter does not recognize are kept in
 * unknownFields. They are then written back out on encode, so they survive a decode/encode round
 * trip.
 */
package app.live.message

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

/**
 * Each WireField tag here must match the tag used in ADAPTER's encode and decode branches.
 * OMIT_IDENTITY marks the proto3 rule that default values are not written.
 */
class NewUserPartyRoomTask(
  @field:WireField(
    adapter = "com.syradex.lib.api.live.NewUserPartyRoomTaskCode#ADAPTER",
    jsonName = "taskCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  val task_code: CardData,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2
  )
  val task_name: String,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskDesc",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3
  )
  val task_desc: String,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 4
  )
  val task_icon: String,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "taskStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
    tag = 5
  )
  val task_status: Int,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskBgIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
    tag = 6
  )
  val task_bg_icon: String,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskButtonColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
    tag = 7
  )
  val task_button_color: String,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskCodeStr",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
    tag = 8
  )
  val task_code_str: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NewUserPartyRoomTask, Nothing>(ADAPTER, unknownFields) {
  // Every argument equals the identity value that the adapter skips. An instance built this way
  // therefore has an encodedSize of 0 and encodes to no bytes.
  constructor() : this(
      CardData.NEW_USER_PARTY_ROOM_TASK_CODE_NONE, "", "", "", 0, "", "",
      "", ByteString.EMPTY)

  // Never returns. It always throws an AssertionError, because this message has no builder type
  // (the Builder parameter is Nothing).
  override fun newBuilder(): Nothing {
    val encoded =
        "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    // The array length must equal the encoded literal's length, because the loop indexes both with
    // the same bound.
    val chars = CharArray(122)
    // Rotates each printable character back by 37 within the range 33..126
    for (i in 0 until 122) {
      // Characters outside 33..127 are copied through unchanged.
      var code = encoded[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        // The modulo keeps the sign of its operand, so results below 33 come out negative and need
        // the +94 correction. For example, code 33 becomes -4, then 90, then 123, while code 40
        // becomes 3, then 36.
        var shifted = code % 94
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  // Equality is field by field and includes unknownFields. Two messages with the same eight values
  // but different retained unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NewUserPartyRoomTask) return false
    if (unknownFields != other.unknownFields) return false
    if (task_code != other.task_code) return false
    if (task_name != other.task_name) return false
    if (task_desc != other.task_desc) return false
    if (task_icon != other.task_icon) return false
    if (task_status != other.task_status) return false
    if (task_bg_icon != other.task_bg_icon) return false
    if (task_button_color != other.task_button_color) return false
    if (task_code_str != other.task_code_str) return false
    return true
  }

  // The result is cached in the base class's hashCode field, with 0 meaning not yet computed. A
  // hash that happens to compute to 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_code.hashCode()
      result = result * 37 + task_name.hashCode()
      result = result * 37 + task_desc.hashCode()
      result = result * 37 + task_icon.hashCode()
      // task_status is already an Int, so it is added directly instead of through hashCode().
      result = result * 37 + task_status
      result = result * 37 + task_bg_icon.hashCode()
      result = result * 37 + task_button_color.hashCode()
      result = result * 37 + task_code_str.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds one label-plus-value entry per field and joins them with the prefix, separator and
  // postfix. Only the string fields go through sanitize; task_code and task_status are appended
  // as-is.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.ReviewConfig.decodeString("xewocgshiA") + task_code
    result += StringTable.ReviewConfig.decodeString("xewocreqiA") + sanitize(task_name)
    result += StringTable.ReviewConfig.decodeString("xewochiwgA") + sanitize(task_desc)
    result += StringTable.ReviewConfig.decodeString("xewocmgsrA") + sanitize(task_icon)
    result += StringTable.ReviewConfig.decodeString("xewocwxexywA") + task_status
    result += StringTable.ReviewConfig.decodeString("xewocfkcmgsrA") + sanitize(task_bg_icon)
    result += StringTable.ReviewConfig.decodeString("xewocfyxxsrcgspsvA") + sanitize(task_button_color)
    result += StringTable.ReviewConfig.decodeString("xewocgshicwxvA") + sanitize(task_code_str)
    return result.joinToString(
      prefix = StringTable.ReviewConfig.decodeString("Ri{YwivTevx}VssqXewoHixemp!"),
      separator = StringTable.ReviewConfig.decodeString("0 "),
      postfix = StringTable.ReviewConfig.decodeString("#")
    )
  }

  // Any argument left out keeps the current value, including unknownFields. Unrecognized bytes
  // therefore carry over into the copy unless they are replaced explicitly.
  fun copy(
    task_code: CardData = this.task_code,
    task_name: String = this.task_name,
    task_desc: String = this.task_desc,
    task_icon: String = this.task_icon,
    task_status: Int = this.task_status,
    task_bg_icon: String = this.task_bg_icon,
    task_button_color: String = this.task_button_color,
    task_code_str: String = this.task_code_str,
    unknownFields: ByteString = this.unknownFields
  ): NewUserPartyRoomTask = NewUserPartyRoomTask(task_code, task_name, task_desc, task_icon,
      task_status, task_bg_icon, task_button_color, task_code_str, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a static field. The constructor's superclass call reads it, so
    // it must stay in the companion.
    @JvmField
    val ADAPTER: ProtoAdapter<NewUserPartyRoomTask> = object :
        ProtoAdapter<NewUserPartyRoomTask>(
      FieldEncoding.LENGTH_DELIMITED, 
      NewUserPartyRoomTask::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2Ri{YwivTevx}VssqXewoHixemp"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
    ) {
      // Must return exactly the byte count that encode writes, using the same skip conditions. For
      // example, a message whose only set field is task_name "ab" gives 1 tag byte + 1 length byte
      // + 2 data bytes = 4.
      override fun encodedSize(value: NewUserPartyRoomTask): Int {
        var size = value.unknownFields.size
        if (value.task_code != CardData.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) {
          size += CardData.ADAPTER.encodedSizeWithTag(1, value.task_code)
        }
        if (value.task_name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.task_name)
        }
        if (value.task_desc != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.task_desc)
        }
        if (value.task_icon != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.task_icon)
        }
        // Under the usual protobuf varint rule, a negative task_status is sign-extended and takes
        // 10 bytes plus the tag.
        if (value.task_status != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.task_status)
        }
        if (value.task_bg_icon != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.task_bg_icon)
        }
        if (value.task_button_color != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.task_button_color)
        }
        if (value.task_code_str != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.task_code_str)
        }
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, value: NewUserPartyRoomTask) {
        if (value.task_code != CardData.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) {
          CardData.ADAPTER.encodeWithTag(writer, 1, value.task_code)
        }
        if (value.task_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.task_name)
        }
        if (value.task_desc != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.task_desc)
        }
        if (value.task_icon != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.task_icon)
        }
        if (value.task_status != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.task_status)
        }
        if (value.task_bg_icon != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.task_bg_icon)
        }
        if (value.task_button_color != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.task_button_color)
        }
        if (value.task_code_str != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.task_code_str)
        }
        // Unknown bytes are emitted raw, already carrying their own tags from when they were read.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and the tags
      // from 8 down to 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NewUserPartyRoomTask) {
        writer.writeBytes(value.unknownFields)
        if (value.task_code_str != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.task_code_str)
        }
        if (value.task_button_color != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.task_button_color)
        }
        if (value.task_bg_icon != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.task_bg_icon)
        }
        if (value.task_status != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.task_status)
        }
        if (value.task_icon != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.task_icon)
        }
        if (value.task_desc != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.task_desc)
        }
        if (value.task_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.task_name)
        }
        if (value.task_code != CardData.NEW_USER_PARTY_ROOM_TASK_CODE_NONE) {
          CardData.ADAPTER.encodeWithTag(writer, 1, value.task_code)
        }
      }

      // Each local starts at its identity value, so any tag missing from the input leaves that
      // default in place. If a tag appears more than once, the last occurrence overwrites the
      // earlier ones.
      override fun decode(reader: ProtoReader): NewUserPartyRoomTask {
        var task_code: CardData = CardData.NEW_USER_PARTY_ROOM_TASK_CODE_NONE
        var task_name: String = StringTable.ReviewConfig.decodeString("")
        var task_desc: String = StringTable.ReviewConfig.decodeString("")
        var task_icon: String = StringTable.ReviewConfig.decodeString("")
        var task_status: Int = 0
        var task_bg_icon: String = StringTable.ReviewConfig.decodeString("")
        var task_button_color: String = StringTable.ReviewConfig.decodeString("")
        var task_code_str: String = StringTable.ReviewConfig.decodeString("")
        // forEachTag reads tags until the message ends. It returns the bytes collected through
        // addUnknownField and readUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that CardData.ADAPTER does not recognize is not fatal here: task_code stays
            // at NONE.
            1 -> try {
              task_code = CardData.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognized number is stored as a varint unknown field under tag 1, so
              // re-encoding still writes it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> task_name = ProtoAdapter.STRING.decode(reader)
            3 -> task_desc = ProtoAdapter.STRING.decode(reader)
            4 -> task_icon = ProtoAdapter.STRING.decode(reader)
            5 -> task_status = ProtoAdapter.INT32.decode(reader)
            6 -> task_bg_icon = ProtoAdapter.STRING.decode(reader)
            7 -> task_button_color = ProtoAdapter.STRING.decode(reader)
            8 -> task_code_str = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value bound to its own parameter, even though seven of
        // them share the String type.
        return NewUserPartyRoomTask(
          task_code = task_code,
          task_name = task_name,
          task_desc = task_desc,
          task_icon = task_icon,
          task_status = task_status,
          task_bg_icon = task_bg_icon,
          task_button_color = task_button_color,
          task_code_str = task_code_str,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all eight field values and only discards the retained unknown bytes.
      override fun redact(value: NewUserPartyRoomTask): NewUserPartyRoomTask = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version ID for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
