/*
 * Defines a proto3 request message holding four string fields and two Int32 fields, together with
 * the Wire ProtoAdapter that sizes, writes and reads its wire form. A field is written only when
 * it differs from its default of empty string or zero, and decode starts from those same defaults,
 * so a default value round-trips unchanged. Bytes for tags the adapter does not recognise are kept
 * in unknownFields during decode, counted by encodedSize and written back after the known fields,
 * so they survive a decode-then-encode cycle; redact empties them. encodedSize and both encode
 * methods test the same conditions and must be kept in step when a field changes.
 */
package app.live.message

import app.strings.ReviewConfig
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

public class EnterRoomRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val live_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val room_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val token: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "roomType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val room_type: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val anchor_uid: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "modeType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val mode_type: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterRoomRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each parameter defaults to this message's current value, so naming only the fields to change
   * yields a new message with the rest, unknownFields included, carried over.
   */
  public fun copy(
    live_id: String = this.live_id,
    room_id: String = this.room_id,
    token: String = this.token,
    room_type: Int = this.room_type,
    anchor_uid: String = this.anchor_uid,
    mode_type: Int = this.mode_type,
    unknownFields: ByteString = this.unknownFields,
  ): EnterRoomRequest = EnterRoomRequest(live_id, room_id, token, room_type, anchor_uid, mode_type,
      unknownFields)

  /**
   * Two messages are equal only when their unknown-field bytes and all six fields match;
   * unknownFields is compared first, so messages that differ only in unrecognised data are
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterRoomRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (room_id != other.room_id) return false
    if (token != other.token) return false
    if (room_type != other.room_type) return false
    if (anchor_uid != other.anchor_uid) return false
    if (mode_type != other.mode_type) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really comes out as 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash in wrapping Int arithmetic; for example room_type = 3
   * contributes 3 * 37 * 37 = 4107, because Int.hashCode() returns the value itself and two more
   * fields follow it.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + room_type.hashCode()
      result = result * 37 + anchor_uid.hashCode()
      result = result * 37 + mode_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Never returns a builder: every call throws an AssertionError whose message is rebuilt
   * character by character from the fixed 122-character string below.
   */
  public override fun newBuilder(): Nothing {
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      // Printable ASCII characters are rotated back by 37 places within the 94-character range.
      if (code <= 127 && code >= 33) {
        // Worked through: a code of 35 becomes -2 here, Kotlin's % keeps the dividend's sign so
        // the remainder stays -2, the next branch lifts it to 92, and it ends as 125; a code of 80
        // becomes 43 and ends as 76.
        code -= 37
        var rotated = code % 94
        if (rotated < 0) {
          rotated += 94
        }
        code = rotated + 33
      }
      // Codes outside 33..127, such as the space character (32), are copied unchanged.
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * Builds one labelled part per field, always listing all six even when they hold defaults;
   * string fields pass through sanitize while the two Int fields are appended as plain numbers.
   * The labels, prefix, separator and postfix all come from ReviewConfig.decode on each call.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${ReviewConfig.decode("pmzicmhA")}${sanitize(live_id)}"""
    result += """${ReviewConfig.decode("vssqcmhA")}${sanitize(room_id)}"""
    result += """${ReviewConfig.decode("xsoirA")}${sanitize(token)}"""
    result += """${ReviewConfig.decode("vssqcx}tiA")}$room_type"""
    result += """${ReviewConfig.decode("erglsvcymhA")}${sanitize(anchor_uid)}"""
    result += """${ReviewConfig.decode("qshicx}tiA")}$mode_type"""
    return result.joinToString(prefix = ReviewConfig.decode("GlerripMrjs!"), separator =
        ReviewConfig.decode("0 "), postfix = ReviewConfig.decode("#"), transform = null)
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnterRoomRequest> = object : ProtoAdapter<EnterRoomRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      EnterRoomRequest::class,
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2pmzi2GlerripMrjs"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decode("etm3pmzi2tvsxs")
    ) {
      // Starts from the raw length of the kept unknown bytes and adds the tagged size of each
      // non-default field, using the same conditions as encode so the computed size matches the
      // bytes actually written.
      public override fun encodedSize(`value`: EnterRoomRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        if (value.room_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.room_type)
        if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.anchor_uid)
        if (value.mode_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.mode_type)
        return size
      }

      // Writes the known fields in ascending tag order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: EnterRoomRequest): Unit {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.room_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.room_type)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.anchor_uid)
        if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.mode_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so the steps run in the
      // opposite order, unknown bytes first and then tag 6 down to 1, giving the same byte layout
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: EnterRoomRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.mode_type)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.anchor_uid)
        if (value.room_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.room_type)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): EnterRoomRequest {
        var live_id: String = ""
        var room_id: String = ""
        var token: String = ""
        var room_type: Int = 0
        var anchor_uid: String = ""
        var mode_type: Int = 0
        // forEachTag visits every tag in the input and returns the bytes gathered by
        // readUnknownField; a tag seen twice is assigned twice so its last value wins, and a
        // missing tag leaves the default set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            2 -> room_id = ProtoAdapter.STRING.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> room_type = ProtoAdapter.INT32.decode(reader)
            5 -> anchor_uid = ProtoAdapter.STRING.decode(reader)
            6 -> mode_type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterRoomRequest(
          live_id = live_id,
          room_id = room_id,
          token = token,
          room_type = room_type,
          anchor_uid = anchor_uid,
          mode_type = mode_type,
          unknownFields = unknownFields
        )
      }

      // No field here is annotated as redacted, so every value, token included, is kept and only
      // unknownFields is emptied.
      public override fun redact(`value`: EnterRoomRequest): EnterRoomRequest =
          value.copy(unknownFields = ByteString.EMPTY,
          )
    }

    private const val serialVersionUID: Long = 0
  }
}
