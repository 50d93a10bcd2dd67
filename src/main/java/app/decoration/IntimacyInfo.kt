/*
 * Defines an immutable proto3 message holding two 64-bit numbers and two strings, plus the Wire
 * adapter that sizes, writes, reads and redacts it. Encoding skips any field still at its default
 * (0 or empty), and decoding starts from those same defaults, so an omitted field reads back
 * unchanged. Tags not listed here are kept as raw bytes in unknownFields and are written again
 * after the known fields. Builders are not supported, since newBuilder only throws.
 */
package app.decoration

import app.strings.ReviewConfig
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
 * Every field defaults to its proto3 zero value, so a message built with no arguments has an
 * encoded size of zero bytes.
 */
class IntimacyInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intimacyLevel",
    schemaIndex = 0,
  )
  val intimacyLevel: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intimacyStatus",
    schemaIndex = 1,
  )
  val intimacyStatus: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val icon: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "whiteIcon",
    schemaIndex = 3,
  )
  val whiteIcon: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Rebuilds the error text from the shifted string and throws it, so a caller can never obtain a
   * builder.
   */
  override fun newBuilder(): Nothing {
    // The message text is stored shifted over printable ASCII; undo the shift
    val shifted =
        "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    // The buffer and loop assume the stored text holds at least 122 characters.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = shifted[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        // Kotlin's % keeps the sign of the dividend, so this lift is needed: code 33 gives -4,
        // which is lifted to 90 and ends as 123, while code 40 gives 3 and ends as 36.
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
    if (other !is IntimacyInfo) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognised tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (intimacyLevel != other.intimacyLevel) return false
    if (intimacyStatus != other.intimacyStatus) return false
    if (icon != other.icon) return false
    if (whiteIcon != other.whiteIcon) return false
    return true
  }

  override fun hashCode(): Int {
    // Message caches the hash in super.hashCode and treats 0 as not yet computed, so a hash that
    // truly comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so field order matters, and swapping the two
      // numeric values generally changes the hash.
      result = result * 37 + intimacyLevel.hashCode()
      result = result * 37 + intimacyStatus.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + whiteIcon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result +=
        ReviewConfig.decodeString("mrxmqeg}cpizipA") + intimacyLevel
    result +=
        ReviewConfig.decodeString("mrxmqeg}cwxexywA") + intimacyStatus
    result += ReviewConfig.decodeString("mgsrA") + sanitize(icon)
    result +=
        ReviewConfig.decodeString("{lmxicmgsrA") + sanitize(whiteIcon)
    // The labels, prefix, separator and suffix all come from ReviewConfig.decodeString, so the
    // shape of this text depends on that call.
    return result.joinToString(prefix = ReviewConfig.decodeString("WmqtpiYwivMrjsI|xMrxmqeg}VipexmsrMrjs!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
  }

  /**
   * Keeps all four fields and replaces only the unknown bytes, which is how redact drops them.
   */
  fun copy(unknownFields: ByteString): IntimacyInfo = IntimacyInfo(intimacyLevel, intimacyStatus,
      icon, whiteIcon, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // This adapter is handed to the Message constructor, so every encode, decode and redact of
    // IntimacyInfo goes through it.
    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyInfo> = object : ProtoAdapter<IntimacyInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      IntimacyInfo::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2qgsqqsr2WmqtpiYwivMrjsI|xMrxmqeg}VipexmsrMrjs"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("etm3qgsqqsr2tvsxs")
    ) {
      override fun encodedSize(`value`: IntimacyInfo): Int {
        // The sum must match what encode writes, field for field, or length prefixes would be
        // wrong; for intimacyLevel 5 and nothing else it is 0 + 1 key byte + 1 varint byte = 2.
        var size = value.unknownFields.size
        if (value.intimacyLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.intimacyLevel)
        if (value.intimacyStatus != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.intimacyStatus)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
        if (value.whiteIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.whiteIcon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IntimacyInfo) {
        if (value.intimacyLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.intimacyLevel)
        if (value.intimacyStatus != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.intimacyStatus)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.whiteIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.whiteIcon)
        // Unknown bytes go last, after the known fields in ascending tag order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run backwards (unknown
      // bytes, then tags 4 down to 1) and yield the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: IntimacyInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.whiteIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.whiteIcon)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.intimacyStatus != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.intimacyStatus)
        if (value.intimacyLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.intimacyLevel)
      }

      override fun decode(reader: ProtoReader): IntimacyInfo {
        var intimacyLevel: Long = 0L
        var intimacyStatus: Long = 0L
        var icon: String = ""
        var whiteIcon: String = ""
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField; a tag repeated in the input keeps its last value, because each case
        // overwrites.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intimacyLevel = ProtoAdapter.INT64.decode(reader)
            2 -> intimacyStatus = ProtoAdapter.INT64.decode(reader)
            3 -> icon = ProtoAdapter.STRING.decode(reader)
            4 -> whiteIcon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyInfo(
          intimacyLevel = intimacyLevel,
          intimacyStatus = intimacyStatus,
          icon = icon,
          whiteIcon = whiteIcon,
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields is the only redaction; the four declared fields are kept as they
      // are.
      override fun redact(`value`: IntimacyInfo): IntimacyInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
