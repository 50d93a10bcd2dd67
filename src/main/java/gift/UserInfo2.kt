/*
 * Holds a proto3 user message of seven fields: an int64 id, four strings, an optional nested
 * GiftBadge and a raw bytes blob, plus any unrecognised bytes. Instances are immutable and change
 * only through copy. The companion ADAPTER sizes, encodes, decodes and redacts them, and it hands
 * the nested badge to GiftBadge.ADAPTER at each step. Every field left at its default (0, empty
 * string, null or empty bytes) is omitted on the wire, and a missing tag decodes back to that
 * default, so defaults and absence look the same to readers.
 */
package gift

import app.account.BuilderUtil
import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import fields.FieldEntries
import okio.ByteString
import text.StringEntries

/**
 * The constructor parameters follow tag order 1..7, with unknownFields last; copy depends on that
 * order because it passes its arguments positionally.
 */
public class UserInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "showUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val show_uid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val nickname: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val avatar: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.syradex.lib.pbrevenue.UserAuthInfo#ADAPTER",
    jsonName = "authInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val auth_info: GiftBadge? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "medalIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val medal_icon: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "bizInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val biz_info: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
  // Declared to return Nothing: it always throws AssertionError carrying the shifted string, so
  // callers must build changed instances with copy.
  override fun newBuilder(): Nothing {
    // Shifts each printable character back by 37 within the 94-character printable range.
    val encoded = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = encoded[i].code
      if (code <= 127 && code >= 33) {
        code -= 37
        // Example with no sign fix-up: code 127 gives 127 - 37 = 90, 90 % 94 = 90, and 90 + 33 =
        // 123.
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

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInfo2) return false
    // Unknown bytes take part in equality. auth_info is compared through GiftBadge's own equals,
    // and null matches only null.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (show_uid != other.show_uid) return false
    if (nickname != other.nickname) return false
    if (avatar != other.avatar) return false
    if (auth_info != other.auth_info) return false
    if (medal_icon != other.medal_icon) return false
    if (biz_info != other.biz_info) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in super.hashCode, with 0 meaning not yet computed. A null auth_info
    // adds 0 at its step, so the field order of the chain below decides the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + show_uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatar.hashCode()
      result = result * 37 + (auth_info?.hashCode() ?: 0)
      result = result * 37 + medal_icon.hashCode()
      result = result * 37 + biz_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Labels and values are chained through BuilderUtil.addLongEntry, StringEntries.addEntry and
    // FieldEntries.addLastEntry, and each of them also receives the result list.
    val builder = BuilderUtil.addLongEntry(StringBuilder().append(StringTable.decode("ymhA")), uid, result)
      .append(StringTable.decode("wls{cymhA"))
    val builder1 = StringEntries.addEntry(show_uid, builder, result).append(StringTable.decode("rmgoreqiA"))
    val builder2 = StringEntries.addEntry(nickname, builder1, result).append(StringTable.decode("ezexevA"))
    FieldEntries.addLastEntry(avatar, builder2, result)
    // auth_info becomes its own entry only when present, so a null badge leaves no trace in the
    // text.
    if (auth_info != null) result += StringTable.decode("eyxlcmrjsA") + auth_info
    val builder3 = StringBuilder().append(StringTable.decode("qihepcmgsrA"))
    // medal_icon and biz_info are built on a fresh builder and added together as one final entry.
    result += StringEntries.addEntry(medal_icon, builder3, result).append(StringTable.decode("fm~cmrjsA"))
      .append(biz_info).toString()
    return result.joinToString(
      prefix = StringTable.decode("YwivMrjs!"),
      separator = StringTable.decode("0 "),
      postfix = StringTable.decode("#")
    )
  }

  // Every parameter defaults to the current value, so callers name only the fields they change.
  public fun copy(
    uid: Long = this.uid,
    show_uid: String = this.show_uid,
    nickname: String = this.nickname,
    avatar: String = this.avatar,
    auth_info: GiftBadge? = this.auth_info,
    medal_icon: String = this.medal_icon,
    biz_info: ByteString = this.biz_info,
    unknownFields: ByteString = this.unknownFields,
  ): UserInfo2 = UserInfo2(uid, show_uid, nickname, avatar, auth_info, medal_icon, biz_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInfo2::class, 
      StringTable.decode("x}ti2ksskpietmw2gsq3tfviziryi2YwivMrjs"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.decode("tvsxsfyj3etm3viziryi3gsqqsr2tvsxs")
    ) {
      override fun encodedSize(value: UserInfo2): Int {
        var size = value.unknownFields.size
        // uid = 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.show_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.show_uid)
        // Strings are measured in UTF-8 bytes. A five-letter nickname with one two-byte accented
        // letter is 6 bytes, so the field costs 1 tag byte + 1 length byte + 6 = 8.
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
        if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar)
        // For the nested badge, GiftBadge.ADAPTER supplies the tag, the length prefix and the
        // badge's own encoded size.
        if (value.auth_info != null) size += GiftBadge.ADAPTER.encodedSizeWithTag(5, value.auth_info)
        if (value.medal_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.medal_icon)
        // The comparison is by content, so any zero-length blob counts as empty and is omitted.
        if (value.biz_info != okio.ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.biz_info)
        return size
      }

      // Each condition here must match the one in encodedSize. If they differed, an enclosing
      // length prefix computed from encodedSize would not match the bytes actually written.
      override fun encode(writer: ProtoWriter, `value`: UserInfo2) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
        if (value.auth_info != null) GiftBadge.ADAPTER.encodeWithTag(writer, 5, value.auth_info)
        if (value.medal_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medal_icon)
        if (value.biz_info != okio.ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.biz_info)
        // Unknown bytes are written after all known fields, so unrecognised data is kept across a
        // round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UserInfo2) {
        // The reverse writer builds its output back to front, so fields go in from tag 7 down to
        // tag 1, preceded by the unknown bytes, and the final order matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.biz_info != okio.ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.biz_info)
        if (value.medal_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medal_icon)
        if (value.auth_info != null) GiftBadge.ADAPTER.encodeWithTag(writer, 5, value.auth_info)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_uid)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): UserInfo2 {
        var uid: Long = 0
        var show_uid: String = StringTable.decode("")
        var nickname: String = StringTable.decode("")
        var avatar: String = StringTable.decode("")
        var auth_info: GiftBadge? = null
        var medal_icon: String = StringTable.decode("")
        var biz_info: ByteString = okio.ByteString.EMPTY
        // A tag repeated in the input overwrites the earlier value. For tag 5, that means a later
        // badge replaces the earlier one and is not merged with it. Any other tag is kept in the
        // returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> show_uid = ProtoAdapter.STRING.decode(reader)
            3 -> nickname = ProtoAdapter.STRING.decode(reader)
            4 -> avatar = ProtoAdapter.STRING.decode(reader)
            5 -> auth_info = GiftBadge.ADAPTER.decode(reader)
            6 -> medal_icon = ProtoAdapter.STRING.decode(reader)
            7 -> biz_info = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInfo2(
          uid = uid,
          show_uid = show_uid,
          nickname = nickname,
          avatar = avatar,
          auth_info = auth_info,
          medal_icon = medal_icon,
          biz_info = biz_info,
          unknownFields = unknownFields
        )
      }

      // The nested badge, when present, is redacted by GiftBadge.ADAPTER, and unknown bytes are
      // dropped. uid, the strings and biz_info are copied unchanged.
      override fun redact(`value`: UserInfo2): UserInfo2 = value.copy(
        auth_info = value.auth_info?.let(GiftBadge.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
