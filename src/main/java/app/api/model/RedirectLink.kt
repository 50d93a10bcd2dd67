/*
 * Wire proto3 message with a single string field, deeplink on tag 1, and its adapter. An empty
 * deeplink is the default and is left off the wire, so RedirectLink() encodes to zero bytes and
 * decodes back equal. Any other tag is kept as an unknown field. ActivityRedirectList holds these
 * entries and redacts each one through this adapter.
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
 * One activity entry: the deeplink it opens.
 */
public class RedirectLink(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val deeplink: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedirectLink, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is RedirectLink) return false
    if (unknownFields != other.unknownFields) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  /**
   * Cached in Message.hashCode, where 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "deeplink=${deeplink}"
    return result.joinToString(prefix = "RedirectLink{", separator = ", ", postfix = "}")
  }

  public fun copy(
    deeplink: String = this.deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): RedirectLink = RedirectLink(deeplink, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RedirectLink> = object : ProtoAdapter<RedirectLink>(
      FieldEncoding.LENGTH_DELIMITED,
      RedirectLink::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: RedirectLink): Int {
        var size = value.unknownFields.size
    // deeplink "ab" adds 4 bytes: a tag byte, a length byte and 2 bytes of text.
    if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RedirectLink) {
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go in first because the reverse writer prepends; the result matches the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RedirectLink) {
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
      }

      override fun decode(reader: ProtoReader): RedirectLink {
    var deeplink: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // If tag 1 repeats, the last value wins.
          1 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedirectLink(
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; deeplink stays, so a redacted list still shows every
      // link.
      override fun redact(`value`: RedirectLink): RedirectLink = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
