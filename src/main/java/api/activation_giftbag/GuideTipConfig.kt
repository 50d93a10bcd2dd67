/*
 * Carries the guide-tip settings as a proto3 message and turns them into protobuf bytes and back
 * through the Wire library. The companion ADAPTER does all the byte work. encodedSize and the two
 * encode methods skip any field still at its default (false, empty text or 0) and append
 * unrecognised bytes. decode rebuilds a config from whatever tags arrive and keeps the unknown
 * ones. Since defaults are never sent, a config with showGuide false, no text and zero seconds
 * encodes to nothing but its unknown bytes.
 */
package api.activation_giftbag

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
 * Whether to show the gift-bag guide tip, its text, how many seconds to wait before showing it and how many to show it.
 */
public class GuideTipConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val showGuide: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val guideContent: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val waitSec: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val showSec: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideTipConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and reaching it from Java throws AssertionError, so new values come from
   * the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideTipConfig) return false
    // Unrecognised bytes count too, so configs with the same known fields but different unknown
    // bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (showGuide != other.showGuide) return false
    if (guideContent != other.guideContent) return false
    if (waitSec != other.waitSec) return false
    if (showSec != other.showSec) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base with 0 meaning unset, so the work runs once per
    // instance unless the hash itself is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + showGuide.hashCode()
      result = result * 37 + guideContent.hashCode()
      result = result * 37 + waitSec.hashCode()
      result = result * 37 + showSec.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "showGuide=${showGuide}"
    result += "guideContent=${guideContent}"
    result += "waitSec=${waitSec}"
    result += "showSec=${showSec}"
    return result.joinToString(prefix = "GuideTipConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Changing a field keeps the old unknownFields unless a new ByteString is passed.
   */
  public fun copy(
    showGuide: Boolean = this.showGuide,
    guideContent: String = this.guideContent,
    waitSec: Int = this.waitSec,
    showSec: Int = this.showSec,
    unknownFields: ByteString = this.unknownFields,
  ): GuideTipConfig = GuideTipConfig(showGuide, guideContent, waitSec, showSec, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GuideTipConfig> = object : ProtoAdapter<GuideTipConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      GuideTipConfig::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GuideTipConfig): Int {
        var size = value.unknownFields.size
    // A true flag costs 2 bytes (the key and a one-byte varint), and false costs none.
    if (value.showGuide != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showGuide)
    if (value.guideContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guideContent)
    // Seconds are plain INT32 varints, so waitSec 300 takes 3 bytes (1 key byte and 2 value
    // bytes), and a negative value would take 11.
    if (value.waitSec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.waitSec)
    if (value.showSec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.showSec)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GuideTipConfig) {
        if (value.showGuide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showGuide)
        if (value.guideContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guideContent)
        if (value.waitSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.waitSec)
        if (value.showSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.showSec)
        // Unknown bytes follow the known fields, so fields this class does not know survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // Writes backwards (unknown bytes, then tags 4 down to 1) because the reverse writer
      // prepends, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GuideTipConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.showSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.showSec)
        if (value.waitSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.waitSec)
        if (value.guideContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guideContent)
        if (value.showGuide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showGuide)
      }

      override fun decode(reader: ProtoReader): GuideTipConfig {
    var showGuide: Boolean = false
    var guideContent: String = ""
    var waitSec: Int = 0
    var showSec: Int = 0
        // Tags may arrive in any order and each one overwrites its variable. A repeated tag keeps
        // its last value, and an absent tag leaves the default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> showGuide = ProtoAdapter.BOOL.decode(reader)
          2 -> guideContent = ProtoAdapter.STRING.decode(reader)
          3 -> waitSec = ProtoAdapter.INT32.decode(reader)
          4 -> showSec = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideTipConfig(
          showGuide = showGuide,
          guideContent = guideContent,
          waitSec = waitSec,
          showSec = showSec,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are removed and
      // guideContent stays as it is.
      override fun redact(`value`: GuideTipConfig): GuideTipConfig = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
