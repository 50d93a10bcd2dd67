/*
 * Read-only proto3 Wire message for a user: thirteen fields with tags 1 to 13, plus unknown bytes
 * kept for round trips. Strings, numbers, booleans and the NONE constants are left off the wire
 * when they hold their default, and the three nullable fields when null; encodedSize, both
 * encoders and decode all follow that rule, so a default value and a missing field decode the
 * same. Nested fields go through the adapters of GenderType, Country2, TutorProfile, UserStatus
 * and UserStatusInfo, changes go through copy, and redact clears unknown bytes at every level.
 */
package app.decoration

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
 * A user as the common types carry it: id, name, gender, avatar, birthday, wealth level, country, user type, earnings level, online flag, extended profile, account state and online status.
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
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val nickname: String = "",
  @field:WireField(
    tag = 3,
    adapter = "app.decoration.GenderType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val gender: GenderType = GenderType.GENDER_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val avatarUrl: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val birthday: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val wealthLevel: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "app.decoration.Country2#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val countryInfo: Country2? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val utype: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val specieLevel: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val isOnline: Boolean = false,
  @field:WireField(
    tag = 11,
    adapter = "app.decoration.TutorProfile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val extend: TutorProfile? = null,
  @field:WireField(
    tag = 12,
    adapter = "app.decoration.UserStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val status: UserStatus = UserStatus.USER_STATUS_NONE,
  @field:WireField(
    tag = 13,
    adapter = "app.decoration.UserStatusInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val userOnlineStatusInfo: UserStatusInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Calling it always throws; build changed values with copy.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInfo2) return false
    // Unknown bytes count toward equality, so a message decoded from bytes with an unread field
    // differs from one built in code with the same known values.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (gender != other.gender) return false
    if (avatarUrl != other.avatarUrl) return false
    if (birthday != other.birthday) return false
    if (wealthLevel != other.wealthLevel) return false
    // Nested values compare with their own equals; two nulls are equal.
    if (countryInfo != other.countryInfo) return false
    if (utype != other.utype) return false
    if (specieLevel != other.specieLevel) return false
    if (isOnline != other.isOnline) return false
    if (extend != other.extend) return false
    if (status != other.status) return false
    if (userOnlineStatusInfo != other.userOnlineStatusInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Cached in the Message base field, where 0 means not computed; a result that happens to be 0
    // is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + gender.hashCode()
      result = result * 37 + avatarUrl.hashCode()
      result = result * 37 + birthday.hashCode()
      result = result * 37 + wealthLevel.hashCode()
      // Kotlin's hashCode on a null reference gives 0, so an absent country adds nothing beyond
      // the multiply by 37.
      result = result * 37 + countryInfo.hashCode()
      result = result * 37 + utype.hashCode()
      result = result * 37 + specieLevel.hashCode()
      result = result * 37 + isOnline.hashCode()
      result = result * 37 + extend.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + userOnlineStatusInfo.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "uid=$uid"
    // String fields pass through Wire's sanitize before joining; numbers, booleans and enums print
    // as they are.
    result += "nickname=${sanitize(nickname)}"
    result += "gender=$gender"
    result += "avatarUrl=${sanitize(avatarUrl)}"
    result += "birthday=${sanitize(birthday)}"
    result += "wealthLevel=$wealthLevel"
    // Null nested fields are left out of the text, while default scalars such as uid=0 are still
    // printed.
    if (countryInfo != null) result += "countryInfo=$countryInfo"
    result += "utype=${sanitize(utype)}"
    result += "specieLevel=$specieLevel"
    result += "isOnline=$isOnline"
    if (extend != null) result += "extend=$extend"
    result += "status=$status"
    if (userOnlineStatusInfo != null) result += "userOnlineStatusInfo=$userOnlineStatusInfo"
    return result.joinToString(prefix = "UserInfo2{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(isOnline = true) changes only that
  // field and keeps the unknown bytes.
  public fun copy(
    uid: Long = this.uid,
    nickname: String = this.nickname,
    gender: GenderType = this.gender,
    avatarUrl: String = this.avatarUrl,
    birthday: String = this.birthday,
    wealthLevel: Long = this.wealthLevel,
    countryInfo: Country2? = this.countryInfo,
    utype: String = this.utype,
    specieLevel: Long = this.specieLevel,
    isOnline: Boolean = this.isOnline,
    extend: TutorProfile? = this.extend,
    status: UserStatus = this.status,
    userOnlineStatusInfo: UserStatusInfo? = this.userOnlineStatusInfo,
    unknownFields: ByteString = this.unknownFields,
  ): UserInfo2 = UserInfo2(uid, nickname, gender, avatarUrl, birthday, wealthLevel, countryInfo, utype, specieLevel, isOnline, extend, status, userOnlineStatusInfo, unknownFields)

  public companion object {
    // The length-delimited wire type is what a nested message uses; the null arguments mean no
    // type URL, no identity value and no source file.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
      FieldEncoding.LENGTH_DELIMITED,
      UserInfo2::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: UserInfo2): Int {
        // Starts from the unknown bytes, which are written back unchanged, then adds each
        // non-default field together with its key.
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        // Example: nickname "ab" adds 4 bytes (key, length 2, two bytes of text); with uid 7 (2
        // bytes) and nothing else set, the total is 6 plus the unknown bytes. String lengths count
        // UTF-8 bytes, not characters.
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        // Enum values travel as varints of their number, so GENDER_FEMALE adds 2 bytes.
        if (value.gender != GenderType.GENDER_NONE) size += GenderType.ADAPTER.encodedSizeWithTag(3, value.gender)
        if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatarUrl)
        if (value.birthday != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.birthday)
        if (value.wealthLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.wealthLevel)
        // A nested field adds its key, a length prefix and the nested message's own encoded size.
        if (value.countryInfo != null) size += Country2.ADAPTER.encodedSizeWithTag(7, value.countryInfo)
        if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.utype)
        if (value.specieLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.specieLevel)
        // Only true is written, costing 2 bytes; false is the default and costs nothing.
        if (value.isOnline != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isOnline)
        if (value.extend != null) size += TutorProfile.ADAPTER.encodedSizeWithTag(11, value.extend)
        if (value.status != UserStatus.USER_STATUS_NONE) size += UserStatus.ADAPTER.encodedSizeWithTag(12, value.status)
        if (value.userOnlineStatusInfo != null) size += UserStatusInfo.ADAPTER.encodedSizeWithTag(13, value.userOnlineStatusInfo)
        // Must match what encode writes, since the writer uses this size as the length prefix when
        // this message is nested in another.
        return size
      }

      // Writes fields in ascending tag order with the same default checks as encodedSize; if the
      // two disagreed, the length prefix would not match the bytes.
      override fun encode(writer: ProtoWriter, `value`: UserInfo2) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.gender != GenderType.GENDER_NONE) GenderType.ADAPTER.encodeWithTag(writer, 3, value.gender)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
        if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.birthday)
        if (value.wealthLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wealthLevel)
        if (value.countryInfo != null) Country2.ADAPTER.encodeWithTag(writer, 7, value.countryInfo)
        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.utype)
        if (value.specieLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.specieLevel)
        if (value.isOnline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isOnline)
        if (value.extend != null) TutorProfile.ADAPTER.encodeWithTag(writer, 11, value.extend)
        if (value.status != UserStatus.USER_STATUS_NONE) UserStatus.ADAPTER.encodeWithTag(writer, 12, value.status)
        if (value.userOnlineStatusInfo != null) UserStatusInfo.ADAPTER.encodeWithTag(writer, 13, value.userOnlineStatusInfo)
        // Unknown bytes go last, so unread data survives a decode followed by a re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so the same steps run backwards here,
      // unknown bytes first and tag 1 last, giving bytes identical to the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: UserInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.userOnlineStatusInfo != null) UserStatusInfo.ADAPTER.encodeWithTag(writer, 13, value.userOnlineStatusInfo)
        if (value.status != UserStatus.USER_STATUS_NONE) UserStatus.ADAPTER.encodeWithTag(writer, 12, value.status)
        if (value.extend != null) TutorProfile.ADAPTER.encodeWithTag(writer, 11, value.extend)
        if (value.isOnline != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isOnline)
        if (value.specieLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.specieLevel)
        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.utype)
        if (value.countryInfo != null) Country2.ADAPTER.encodeWithTag(writer, 7, value.countryInfo)
        if (value.wealthLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wealthLevel)
        if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.birthday)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
        if (value.gender != GenderType.GENDER_NONE) GenderType.ADAPTER.encodeWithTag(writer, 3, value.gender)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Each local starts at its proto3 default, so any tag missing from the input leaves that
      // default in the result.
      override fun decode(reader: ProtoReader): UserInfo2 {
        var uid: Long = 0L
        var nickname: String = ""
        var gender: GenderType = GenderType.GENDER_NONE
        var avatarUrl: String = ""
        var birthday: String = ""
        var wealthLevel: Long = 0L
        var countryInfo: Country2? = null
        var utype: String = ""
        var specieLevel: Long = 0L
        var isOnline: Boolean = false
        var extend: TutorProfile? = null
        var status: UserStatus = UserStatus.USER_STATUS_NONE
        var userOnlineStatusInfo: UserStatusInfo? = null
        // forEachTag reads tags until the message ends and returns the bytes kept by
        // readUnknownField; if a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            // The varint is turned into a constant through GenderType's adapter, which looks it up
            // with GenderType.fromValue.
            3 -> gender = GenderType.ADAPTER.decode(reader)
            4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            5 -> birthday = ProtoAdapter.STRING.decode(reader)
            6 -> wealthLevel = ProtoAdapter.INT64.decode(reader)
            // The nested adapter reads the length-prefixed submessage as a whole.
            7 -> countryInfo = Country2.ADAPTER.decode(reader)
            8 -> utype = ProtoAdapter.STRING.decode(reader)
            9 -> specieLevel = ProtoAdapter.INT64.decode(reader)
            10 -> isOnline = ProtoAdapter.BOOL.decode(reader)
            11 -> extend = TutorProfile.ADAPTER.decode(reader)
            12 -> status = UserStatus.ADAPTER.decode(reader)
            13 -> userOnlineStatusInfo = UserStatusInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only once, after every tag has been read.
        return UserInfo2(
          uid = uid,
          nickname = nickname,
          gender = gender,
          avatarUrl = avatarUrl,
          birthday = birthday,
          wealthLevel = wealthLevel,
          countryInfo = countryInfo,
          utype = utype,
          specieLevel = specieLevel,
          isOnline = isOnline,
          extend = extend,
          status = status,
          userOnlineStatusInfo = userOnlineStatusInfo,
          unknownFields = unknownFields
        )
      }

      // Nested values are redacted through their own adapters and null ones stay null; top-level
      // strings, numbers and constants are copied unchanged, and only the unknown bytes are
      // cleared.
      override fun redact(`value`: UserInfo2): UserInfo2 = value.copy(
        countryInfo = value.countryInfo?.let(Country2.ADAPTER::redact),
        extend = value.extend?.let(TutorProfile.ADAPTER::redact),
        userOnlineStatusInfo = value.userOnlineStatusInfo?.let(UserStatusInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
