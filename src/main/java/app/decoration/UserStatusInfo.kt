/*
 * Defines an immutable proto3 message carrying two UserOnlineStatus values, plus the Wire adapter
 * that sizes, writes, reads and redacts it. A status equal to USER_ONLINE_STATUS_NONE is left out
 * when encoding and is also the starting value when decoding, so an absent field and NONE read
 * back the same. Enum numbers that UserOnlineStatus cannot map are not dropped: they move into
 * unknownFields and are written again on the next encode. Builders are not supported, since
 * newBuilder only throws.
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
import okio.ByteString

class UserStatusInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.mcommon.UserOnlineStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "realStatus",
    schemaIndex = 0,
  )
  val realStatus: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.api.mcommon.UserOnlineStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showStatus",
    schemaIndex = 1,
  )
  val showStatus: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserStatusInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Uses the same text and shift as IntimacyInfo.newBuilder: each character coded 33 to 127 moves
   * down 37 places within a 94-wide cycle, and the result is thrown as an AssertionError.
   */
  override fun newBuilder(): Nothing {
    // The message text is stored shifted over printable ASCII; undo the shift
    val shifted =
        "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = shifted[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        var wrapped = code % 94
        // Only results below zero need the lift; for code 100, 63 % 94 stays 63 and the character
        // ends as code 96.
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
    if (other !is UserStatusInfo) return false
    // Unknown fields count toward equality, so an unmapped enum number kept in unknownFields makes
    // a message differ from one without it.
    if (unknownFields != other.unknownFields) return false
    if (realStatus != other.realStatus) return false
    if (showStatus != other.showStatus) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached hash where 0 means not yet computed; realStatus is mixed in before showStatus, so
    // swapping the two values usually changes the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + realStatus.hashCode()
      result = result * 37 + showStatus.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Labels come from ReviewConfig.decodeString, and each enum value is appended through its own
    // toString.
    result += ReviewConfig.decodeString("viepcwxexywA") + realStatus
    result += ReviewConfig.decodeString("wls{cwxexywA") + showStatus
    return result.joinToString(prefix = ReviewConfig.decodeString("YwivSrpmriWxexywMrjs!"), separator = ReviewConfig.decodeString("0 "), postfix = ReviewConfig.decodeString("#"))
  }

  /**
   * Keeps both statuses and replaces only the unknown bytes, which is how redact drops them.
   */
  fun copy(unknownFields: ByteString): UserStatusInfo = UserStatusInfo(realStatus, showStatus,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UserStatusInfo> = object : ProtoAdapter<UserStatusInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      UserStatusInfo::class,
      ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2qgsqqsr2YwivSrpmriWxexywMrjs"),
      Syntax.PROTO_3,
      null,
      ReviewConfig.decodeString("etm3qgsqqsr2tvsxs")
    ) {
      override fun encodedSize(`value`: UserStatusInfo): Int {
        var size = value.unknownFields.size
        // Each status adds a key byte plus its varint number, or nothing when it is NONE; this
        // must stay in step with both encode methods.
        if (value.realStatus != UserOnlineStatus.USER_ONLINE_STATUS_NONE)
          size += UserOnlineStatus.ADAPTER.encodedSizeWithTag(1, value.realStatus)
        if (value.showStatus != UserOnlineStatus.USER_ONLINE_STATUS_NONE)
          size += UserOnlineStatus.ADAPTER.encodedSizeWithTag(2, value.showStatus)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserStatusInfo) {
        if (value.realStatus != UserOnlineStatus.USER_ONLINE_STATUS_NONE)
          UserOnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.realStatus)
        if (value.showStatus != UserOnlineStatus.USER_ONLINE_STATUS_NONE)
          UserOnlineStatus.ADAPTER.encodeWithTag(writer, 2, value.showStatus)
        // Unknown bytes, including any enum numbers saved during decode, are written after the
        // known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Written backwards for ReverseProtoWriter, so the final bytes hold tag 1, then tag 2, then
      // the unknown bytes, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: UserStatusInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.showStatus != UserOnlineStatus.USER_ONLINE_STATUS_NONE)
          UserOnlineStatus.ADAPTER.encodeWithTag(writer, 2, value.showStatus)
        if (value.realStatus != UserOnlineStatus.USER_ONLINE_STATUS_NONE)
          UserOnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.realStatus)
      }

      override fun decode(reader: ProtoReader): UserStatusInfo {
        var realStatus: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE
        var showStatus: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number on the wire has no matching constant, the field stays NONE and the raw
            // number is stored as a varint unknown field under the same tag, so re-encoding writes
            // it back after the known fields.
            1 -> try {
                realStatus = UserOnlineStatus.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            // Same fallback as tag 1: an unmapped showStatus number leaves showStatus at NONE but
            // survives in unknownFields.
            2 -> try {
                showStatus = UserOnlineStatus.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserStatusInfo(
          realStatus = realStatus,
          showStatus = showStatus,
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields is the only redaction, which also discards any unmapped enum
      // numbers kept from decoding.
      override fun redact(`value`: UserStatusInfo): UserStatusInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
