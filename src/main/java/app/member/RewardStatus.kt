/*
 * Models a proto3 message with one flag, two 64-bit integers and two strings, and serializes it
 * through the Wire runtime. The companion ADAPTER is handed to the Message base class and does all
 * size calculation, encoding and decoding. encodedSize and both encode methods skip any field at
 * its default value, so their conditions must stay identical or the computed size will not match
 * the bytes written. Tags the decoder does not recognize are kept as unknownFields and written
 * back out, so a decode and re-encode preserves them. Instances are immutable, and copy is the way
 * to derive changed ones.
 */
package app.member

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
import strings.StringDecoder

/**
 * Each WireField annotation fixes the field's tag and adapter; OMIT_IDENTITY means a value equal
 * to false, 0 or "" is left out of the encoded bytes.
 */
class RewardStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val available: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "leftTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val left_time: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val reward: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val desc: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val icon: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RewardStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported. This always throws, so code that needs a changed instance must use
   * copy instead.
   */
  override fun newBuilder(): Nothing {
    // Shifts each printable ASCII character within the 33..126 range to build the message.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
      // Characters outside this range, such as spaces, are copied unchanged.
      if (code <= 127 && code >= 33) {
        code -= 37
        // Kotlin's % keeps the sign of the dividend, so a code below 37 gives a negative remainder
        // that the next step moves back into 0..93; for code 33, 33 - 37 = -4, -4 % 94 = -4, -4 +
        // 94 = 90, and 90 + 33 = 123.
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

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardStatus) return false
    // Unknown bytes take part in equality, so two messages with the same five values but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (available != other.available) return false
    if (left_time != other.left_time) return false
    if (reward != other.reward) return false
    if (desc != other.desc) return false
    if (icon != other.icon) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash and treats 0 as not yet computed, so the fields are only
    // hashed on the first call unless the result itself is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + available.hashCode()
      result = result * 37 + left_time.hashCode()
      result = result * 37 + reward.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "${StringDecoder.decodeString("ezempefpiA")}$available"
    result += "${StringDecoder.decodeString("pijxcxmqiA")}$left_time"
    result += "${StringDecoder.decodeString("vi{evhA")}$reward"
    // The two string fields pass through sanitize before they are added, unlike the boolean and
    // numeric fields.
    result += "${StringDecoder.decodeString("hiwgA")}${sanitize(desc)}"
    result += "${StringDecoder.decodeString("mgsrA")}${sanitize(icon)}"
    return result.joinToString(prefix = StringDecoder.decodeString("Mrxmqeg}MQVi{evhWxexyw!"), separator = StringDecoder.decodeString("0 "), postfix = StringDecoder.decodeString("#"))
  }

  fun copy(
    available: Boolean = this.available,
    left_time: Long = this.left_time,
    reward: Long = this.reward,
    desc: String = this.desc,
    icon: String = this.icon,
    unknownFields: ByteString = this.unknownFields
  ): RewardStatus = RewardStatus(available, left_time, reward, desc, icon, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RewardStatus> = object : ProtoAdapter<RewardStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      RewardStatus::class,
      StringDecoder.decodeString("x}ti2ksskpietmw2gsq3etm2vipexmsr2Mrxmqeg}MQVi{evhWxexyw"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decodeString("etm3vipexmsr2tvsxs")
    ) {
      // Starts from the byte length of the kept unknown fields and adds each non-default field
      // with its tag; with only available set to true and no unknown bytes, this gives one tag
      // byte plus one value byte, 2 in total.
      override fun encodedSize(`value`: RewardStatus): Int {
        var size = value.unknownFields.size
        if (value.available != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.available)
        if (value.left_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.left_time)
        if (value.reward != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reward)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RewardStatus) {
        if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
        if (value.left_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.left_time)
        if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
        // In forward writing, unknown fields come after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse,
      // unknown bytes first and tag 1 last, which yields the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RewardStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward)
        if (value.left_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.left_time)
        if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
      }

      // Locals start at the proto3 defaults, so a tag missing from the input leaves its default.
      // If a tag appears more than once, each occurrence overwrites the last.
      override fun decode(reader: ProtoReader): RewardStatus {
        var available: Boolean = false
        var left_time: Long = 0L
        var reward: Long = 0L
        var desc: String = StringDecoder.decodeString("")
        var icon: String = StringDecoder.decodeString("")
        // forEachTag collects whatever readUnknownField consumes and returns it as the bytes
        // stored in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> available = ProtoAdapter.BOOL.decode(reader)
            2 -> left_time = ProtoAdapter.INT64.decode(reader)
            3 -> reward = ProtoAdapter.INT64.decode(reader)
            4 -> desc = ProtoAdapter.STRING.decode(reader)
            5 -> icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardStatus(
          available = available,
          left_time = left_time,
          reward = reward,
          desc = desc,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no field is marked redacted, so all five values
      // survive redaction.
      override fun redact(`value`: RewardStatus): RewardStatus = value.copy(
          unknownFields = ByteString.EMPTY
      )
    }
  }
}
