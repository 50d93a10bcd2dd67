/*
 * Holds a list of RedirectLink entries as a Wire proto3 message, together with its adapter. The
 * constructor stores an immutable copy of items, so later changes to the caller's list do not
 * reach the message. ADAPTER encodes each item as its own tag-1 record and decodes repeated tag 1
 * by appending in arrival order. Any other tag is kept as unknown bytes, so it survives a
 * re-encode. equals, hashCode and toString cover both the list and the unknown fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The activity entries of a scene.
 */
public class ActivityRedirectList(
  items: List<RedirectLink> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityRedirectList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "app.api.model.RedirectLink#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val items: List<RedirectLink> = immutableCopyOf("items", items)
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
    if (other !is ActivityRedirectList) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  /**
   * The hash is cached in Message.hashCode, where 0 means not yet computed, so a message whose
   * hash works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "items=${items}"
    return result.joinToString(prefix = "ActivityRedirectList{", separator = ", ", postfix = "}")
  }

  public fun copy(
    items: List<RedirectLink> = this.items,
    unknownFields: ByteString = this.unknownFields,
  ): ActivityRedirectList = ActivityRedirectList(items, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityRedirectList> = object : ProtoAdapter<ActivityRedirectList>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityRedirectList::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: ActivityRedirectList): Int {
        var size = value.unknownFields.size
    // Each item pays its own tag and length prefix: an empty RedirectLink encodes to 0 bytes but
    // still adds 2 here, one tag byte plus a zero length.
    size += RedirectLink.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityRedirectList) {
        RedirectLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown fields go in first and land last,
      // matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivityRedirectList) {
        writer.writeBytes(value.unknownFields)
        RedirectLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectList {
    val items = mutableListOf<RedirectLink>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // Each tag-1 record is read as one whole sub-message and appended, so the items keep
          // their wire order.
          1 -> items.add(RedirectLink.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectList(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each item goes through RedirectLink's redact, and this message's own unknown fields are
      // dropped.
      override fun redact(`value`: ActivityRedirectList): ActivityRedirectList = value.copy(
        items = value.items.redactElements(RedirectLink.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
