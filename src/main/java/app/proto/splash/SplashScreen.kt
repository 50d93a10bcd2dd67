/*
 * Decodes and encodes one splash ad as a proto3 message of six tags: id and showTime as int64
 * varints, imgUrl as a string, imgType and jumpObject as enums, and jumpRule as a nested JumpRule
 * message. The five plain fields follow proto3 identity rules, so a value equal to its default (0,
 * empty string, UNKNOWN, NONE) is not written and reads back as that default, while jumpRule is
 * written only when non-null. Unknown tags, and enum numbers the enum adapters reject, go to
 * unknownFields and are written back after the known fields.
 */
package app.proto.splash

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One splash ad: its id, image and image kind, how many seconds it shows, and where a tap leads (jumpObject, with the room uid or deeplink in jumpRule).
 */
public class SplashScreen(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val imgUrl: String = "",
  @field:WireField(
    tag = 3,
    adapter = "app.proto.splash.SplashScreenImgType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val imgType: SplashScreenImgType = SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val showTime: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "app.proto.splash.RoomJumpType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val jumpObject: RoomJumpType = RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE,
  @field:WireField(
    tag = 6,
    adapter = "app.proto.splash.SplashScreen${'$'}JumpRule#ADAPTER",
    schemaIndex = 5,
  )
  public val jumpRule: JumpRule? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SplashScreen, Nothing>(ADAPTER, unknownFields) {
  /**
   * The target of a splash ad's tap: a room owner's uid or a deeplink.
   */
  public class JumpRule(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    public val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
    )
    public val deeplink: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JumpRule, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is JumpRule) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (deeplink != other.deeplink) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null uid or deeplink folds in as 0, the same as the hash of "", so JumpRule(null, x)
        // and JumpRule("", x) share a hash yet differ by equals.
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (deeplink?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "uid=${uid}"
      result += "deeplink=${deeplink}"
      return result.joinToString(prefix = "JumpRule{", separator = ", ", postfix = "}")
    }

    public fun copy(
      uid: String? = this.uid,
      deeplink: String? = this.deeplink,
      unknownFields: ByteString = this.unknownFields,
    ): JumpRule = JumpRule(uid, deeplink, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<JumpRule> = object : ProtoAdapter<JumpRule>(
        FieldEncoding.LENGTH_DELIMITED,
        JumpRule::class,
        null,
        Syntax.PROTO_3,
        null,
        null
      ) {
        override fun encodedSize(`value`: JumpRule): Int {
          var size = value.unknownFields.size
      // These fields carry no identity label, so only null is skipped: uid "" adds 2 bytes (key
      // and zero length), uid "ab" adds 4, and null adds none.
      if (value.uid != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
      if (value.deeplink != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: JumpRule) {
          if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          if (value.deeplink != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
          writer.writeBytes(value.unknownFields)
        }

        // Deeplink goes first here because the reverse writer builds from the end, so the bytes
        // still read uid, deeplink, then the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: JumpRule) {
          writer.writeBytes(value.unknownFields)
          if (value.deeplink != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
          if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        }

        override fun decode(reader: ProtoReader): JumpRule {
      var uid: String? = null
      var deeplink: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
            // A repeated tag overwrites the earlier string; a tag absent from the bytes leaves its
            // field null.
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JumpRule(
            uid = uid,
            deeplink = deeplink,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknown bytes; uid and deeplink are kept as they are.
        override fun redact(`value`: JumpRule): JumpRule = value.copy(

          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; new ads are built with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SplashScreen) return false
    // Unknown bytes count in equality, so two ads with the same six fields but different unknown
    // tags, or an enum number kept there, are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (imgUrl != other.imgUrl) return false
    if (imgType != other.imgType) return false
    if (showTime != other.showTime) return false
    if (jumpObject != other.jumpObject) return false
    if (jumpRule != other.jumpRule) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode once non-zero; enums hash by identity, so the value can
    // differ between runs but stays fixed within one.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + imgUrl.hashCode()
      result = result * 37 + imgType.hashCode()
      result = result * 37 + showTime.hashCode()
      result = result * 37 + jumpObject.hashCode()
      result = result * 37 + (jumpRule?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=${id}"
    result += "imgUrl=${imgUrl}"
    result += "imgType=${imgType}"
    result += "showTime=${showTime}"
    result += "jumpObject=${jumpObject}"
    result += "jumpRule=${jumpRule}"
    return result.joinToString(prefix = "SplashScreen{", separator = ", ", postfix = "}")
  }

  /**
   * copy keeps every field not named, unknown bytes included; pass ByteString.EMPTY to drop them.
   */
  public fun copy(
    id: Long = this.id,
    imgUrl: String = this.imgUrl,
    imgType: SplashScreenImgType = this.imgType,
    showTime: Long = this.showTime,
    jumpObject: RoomJumpType = this.jumpObject,
    jumpRule: JumpRule? = this.jumpRule,
    unknownFields: ByteString = this.unknownFields,
  ): SplashScreen = SplashScreen(id, imgUrl, imgType, showTime, jumpObject, jumpRule, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SplashScreen> = object : ProtoAdapter<SplashScreen>(
      FieldEncoding.LENGTH_DELIMITED,
      SplashScreen::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: SplashScreen): Int {
        var size = value.unknownFields.size
    // Each non-default field adds its key plus its value: id 1 and showTime 5 add 2 bytes each,
    // and a non-null jumpRule adds a key, a length varint and JumpRule's own size.
    if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
    if (value.imgUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.imgUrl)
    if (value.imgType != SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) size += SplashScreenImgType.ADAPTER.encodedSizeWithTag(3, value.imgType)
    if (value.showTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.showTime)
    // These size checks must match encode's checks one for one, since the length prefix written
    // for an ad inside SplashConfig comes from this sum and a mismatch would misframe the bytes
    // that follow.
    if (value.jumpObject != RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE) size += RoomJumpType.ADAPTER.encodedSizeWithTag(5, value.jumpObject)
    if (value.jumpRule != null) size += JumpRule.ADAPTER.encodedSizeWithTag(6, value.jumpRule)
        return size
      }

      // Fields go out in tag order 1 to 6, then the unknown bytes, including any enum numbers that
      // decode kept there.
      override fun encode(writer: ProtoWriter, `value`: SplashScreen) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.imgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imgUrl)
        if (value.imgType != SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) SplashScreenImgType.ADAPTER.encodeWithTag(writer, 3, value.imgType)
        if (value.showTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.showTime)
        if (value.jumpObject != RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE) RoomJumpType.ADAPTER.encodeWithTag(writer, 5, value.jumpObject)
        if (value.jumpRule != null) JumpRule.ADAPTER.encodeWithTag(writer, 6, value.jumpRule)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so this runs from the unknown bytes down to tag 1 and yields
      // the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SplashScreen) {
        writer.writeBytes(value.unknownFields)
        if (value.jumpRule != null) JumpRule.ADAPTER.encodeWithTag(writer, 6, value.jumpRule)
        if (value.jumpObject != RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE) RoomJumpType.ADAPTER.encodeWithTag(writer, 5, value.jumpObject)
        if (value.showTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.showTime)
        if (value.imgType != SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN) SplashScreenImgType.ADAPTER.encodeWithTag(writer, 3, value.imgType)
        if (value.imgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imgUrl)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): SplashScreen {
    // Each local starts at the default the field takes when its tag never appears, so an empty
    // byte string decodes to an ad equal to SplashScreen().
    var id: Long = 0L
    var imgUrl: String = ""
    var imgType: SplashScreenImgType = SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN
    var showTime: Long = 0L
    var jumpObject: RoomJumpType = RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE
    var jumpRule: JumpRule? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> id = ProtoAdapter.INT64.decode(reader)
          2 -> imgUrl = ProtoAdapter.STRING.decode(reader)
          // An imgType number the enum adapter doesn't know throws EnumConstantNotFoundException;
          // the catch keeps imgType at UNKNOWN and files the raw number under tag 3 as a varint
          // unknown field, so re-encoding writes it back.
          3 -> try { imgType = SplashScreenImgType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
          4 -> showTime = ProtoAdapter.INT64.decode(reader)
          // The same for jumpObject: when the adapter throws for a number, say 9, not listed in
          // RoomJumpType, jumpObject stays NONE and 9 is stored under tag 5, so encode skips the
          // field but the unknown bytes still send tag 5 with 9.
          5 -> try { jumpObject = RoomJumpType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
          // A second tag 6 replaces the first JumpRule rather than merging into it, so only the
          // last one's uid and deeplink survive.
          6 -> jumpRule = JumpRule.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SplashScreen(
          id = id,
          imgUrl = imgUrl,
          imgType = imgType,
          showTime = showTime,
          jumpObject = jumpObject,
          jumpRule = jumpRule,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the ad's six fields, passes jumpRule through JumpRule's redact, and clears
      // the unknown bytes, which also drops any enum numbers decode had kept there.
      override fun redact(`value`: SplashScreen): SplashScreen = value.copy(
        jumpRule = value.jumpRule?.let(JumpRule.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
