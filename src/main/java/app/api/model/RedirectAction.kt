/*
 * Wire proto3 message of three string fields on tags 1 to 3, with its adapter. Each field defaults
 * to "" and, under OMIT_IDENTITY, an empty string is neither sized nor written, so an unset field
 * and "" decode the same. Decoding starts from those defaults and assigns each known tag as it
 * arrives. Any other tag's bytes are kept as unknown fields for a later re-encode. equals and
 * hashCode count the unknown fields together with the three strings.
 */
package app.api.model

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
 * The sign-in entrance: its action type (which animation and entry it shows), the animation resource url and the deeplink a tap opens.
 */
public class RedirectAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val actionType: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val resUrl: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val deeplink: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedirectAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers use copy instead; calling this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedirectAction) return false
    if (unknownFields != other.unknownFields) return false
    if (actionType != other.actionType) return false
    if (resUrl != other.resUrl) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  /**
   * Folded as ((unknown*37 + actionType)*37 + resUrl)*37 + deeplink and cached in
   * Message.hashCode, where a stored 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + actionType.hashCode()
      result = result * 37 + resUrl.hashCode()
      result = result * 37 + deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "actionType=${actionType}"
    result += "resUrl=${resUrl}"
    result += "deeplink=${deeplink}"
    return result.joinToString(prefix = "RedirectAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    actionType: String = this.actionType,
    resUrl: String = this.resUrl,
    deeplink: String = this.deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): RedirectAction = RedirectAction(actionType, resUrl, deeplink, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RedirectAction> = object : ProtoAdapter<RedirectAction>(
      FieldEncoding.LENGTH_DELIMITED,
      RedirectAction::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: RedirectAction): Int {
        var size = value.unknownFields.size
    // A non-empty field costs a tag byte, a length varint and its UTF-8 bytes: resUrl "abc" adds 1
    // + 1 + 3 = 5. A string of 128 bytes or more needs a two-byte length.
    if (value.actionType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.actionType)
    if (value.resUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.resUrl)
    if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RedirectAction) {
        // The fields go out in tag order, then the unknown bytes; encodedSize must count exactly
        // the same fields, or the length prefix will not match.
        if (value.actionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionType)
        if (value.resUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resUrl)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the order is inverted (unknown bytes, then tags 3, 2, 1),
      // giving the same output as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RedirectAction) {
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.resUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resUrl)
        if (value.actionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionType)
      }

      override fun decode(reader: ProtoReader): RedirectAction {
    var actionType: String = ""
    var resUrl: String = ""
    var deeplink: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          1 -> actionType = ProtoAdapter.STRING.decode(reader)
          2 -> resUrl = ProtoAdapter.STRING.decode(reader)
          3 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedirectAction(
          actionType = actionType,
          resUrl = resUrl,
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so the three strings stay and only the unknown fields are
      // cleared.
      override fun redact(`value`: RedirectAction): RedirectAction = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
