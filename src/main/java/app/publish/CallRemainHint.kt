/*
 * Models a proto3 message with a room call id, a remaining-seconds count and a hint string, and
 * supplies the Wire adapter that converts it to and from bytes. Construction fixes every value.
 * The adapter skips fields at their defaults (empty string or 0) when sizing and writing, and
 * decoding puts those defaults back for missing tags. Unrecognised tags are carried in
 * unknownFields through decode, encode, equals and hashCode, while redact strips them. Builders
 * are unsupported: newBuilder always throws.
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

/**
 * The parameter order differs from the tag order: remain_second comes first but is tag 2, and
 * room_call_id is tag 1 with schema index 0, so positional calls must follow the parameters, not
 * the tags.
 */
class CallRemainHint(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "remainSecond",
      schemaIndex = 1
    )
    val remain_second: Long = 0,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "roomCallId",
      schemaIndex = 0
    )
    val room_call_id: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "hintMsg",
      schemaIndex = 2
    )
    val hint_msg: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallRemainHint, Nothing>(ADAPTER, unknownFields) {
  /**
   * Like the other messages in this package, it rebuilds a text from the literal and always throws
   * it as an AssertionError instead of returning a builder.
   */
  override fun newBuilder(): Nothing {
    // Shift each printable ASCII character back by 37 within the 94-character range
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        // Taken together, subtracting 37, reducing mod 94 and adding 33 moves codes 37 through 127
        // down by 4 and wraps 33 through 36 to the top; for 35: 35 - 37 = -2, wrapped to 92, plus
        // 33 gives 125.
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

  /**
   * Copies the three known values unchanged and substitutes only the unknown-field bytes.
   */
  fun copy(unknownFields: ByteString): CallRemainHint =
      CallRemainHint(remain_second, room_call_id, hint_msg, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallRemainHint) return false
    // Raw unknown bytes are compared as well as the known fields, so preserved unrecognised tags
    // affect equality.
    return unknownFields == other.unknownFields
        && room_call_id == other.room_call_id
        && remain_second == other.remain_second
        && hint_msg == other.hint_msg
  }

  override fun hashCode(): Int {
    // Uses the inherited cache; it is computed once unless the result is 0, which is
    // indistinguishable from not yet cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in tag order, room_call_id first, each time multiplying the running
      // value by 37.
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + remain_second.hashCode()
      result = result * 37 + hint_msg.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both string fields pass through Wire's sanitize; remain_second is appended as a plain
    // number.
    result += StringTable.ReviewConfig.decodeString("vssqcgeppcmhA") + sanitize(room_call_id)
    result += StringTable.ReviewConfig.decodeString("viqemrcwigsrhA") + remain_second
    result += StringTable.ReviewConfig.decodeString("lmrxcqwkA") + sanitize(hint_msg)
    return result.joinToString(prefix = StringTable.ReviewConfig.decodeString("TvmzexiVssqQmryxiGlevkmrkGsqmrk!"),
        separator = StringTable.ReviewConfig.decodeString("0 "),
        postfix = StringTable.ReviewConfig.decodeString("#"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CallRemainHint> = object : ProtoAdapter<CallRemainHint>(
      FieldEncoding.LENGTH_DELIMITED,
      CallRemainHint::class,
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqQmryxiGlevkmrkGsqmrk"),
      Syntax.PROTO_3,
      null,
      StringTable.ReviewConfig.decodeString("etm3rsxmj}2tvsxs")
    ) {
      // Has to match encode byte for byte, because a parent message uses this count as the length
      // prefix.
      override fun encodedSize(value: CallRemainHint): Int {
        var size = value.unknownFields.size
        if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
        if (value.remain_second != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.remain_second)
        if (value.hint_msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.hint_msg)
        return size
      }

      // Tags come out as 1, 2, 3 with unknownFields at the end, the same layout the reverse writer
      // produces.
      override fun encode(writer: ProtoWriter, value: CallRemainHint) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
        if (value.remain_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remain_second)
        if (value.hint_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hint_msg)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run back to front because a ReverseProtoWriter prepends, so unknownFields end up at
      // the end and room_call_id at the front.
      override fun encode(writer: ReverseProtoWriter, value: CallRemainHint) {
        writer.writeBytes(value.unknownFields)
        if (value.hint_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hint_msg)
        if (value.remain_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remain_second)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
      }

      override fun decode(reader: ProtoReader): CallRemainHint {
        var room_call_id: String = StringTable.ReviewConfig.decodeString("")
        var remain_second: Long = 0
        var hint_msg: String = StringTable.ReviewConfig.decodeString("")
        // Every tag goes through the when; unhandled tags are collected by readUnknownField into
        // the bytes forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
            2 -> remain_second = ProtoAdapter.INT64.decode(reader)
            3 -> hint_msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value on its own field despite the constructor's
        // parameter order differing from the tags.
        return CallRemainHint(
          room_call_id = room_call_id,
          remain_second = remain_second,
          hint_msg = hint_msg,
          unknownFields = unknownFields
        )
      }

      // No field carries a redaction mark, so only the unknown bytes are removed.
      override fun redact(value: CallRemainHint): CallRemainHint = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
