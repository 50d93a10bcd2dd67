/*
 * Holds one proto3 message with a single string field, icon (tag 1), and keeps every other tag it
 * meets as raw unknown-field bytes. ADAPTER does all the wire work. decode fills icon and collects
 * the rest, while encode and encodedSize write icon only when it is non-empty and then append the
 * saved unknown bytes. equals, hashCode and toString look at icon and those bytes, and redact uses
 * copy to drop the unknown bytes.
 */
package game.proto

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
 * A game's tag: the small icon shown on its card.
 */
public class TagIcon(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val icon: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TagIcon, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TagIcon) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    return true
  }

  /**
   * The hash is cached in Message's hash field, where 0 means not yet computed; it is
   * unknownFields' hash times 37 plus icon's hash, and a total that comes out as 0 is recomputed
   * on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the text so that commas or braces inside icon cannot be mistaken for the
    // separators around it.
    result += "icon=${sanitize(icon)}"
    return result.joinToString(prefix = "TagIcon{", separator = ", ", postfix = "}")
  }

  public fun copy(
    icon: String = this.icon,
    unknownFields: ByteString = this.unknownFields,
  ): TagIcon = TagIcon(icon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TagIcon> = object : ProtoAdapter<TagIcon>(
      FieldEncoding.LENGTH_DELIMITED,
      TagIcon::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: TagIcon): Int {
        var size = value.unknownFields.size
        // An empty icon is the proto3 default and is left off the wire; "ab" costs one tag byte,
        // one length byte and two data bytes, so 4 bytes plus the unknown ones.
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TagIcon) {
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes go in first to come
      // out after icon, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TagIcon) {
        writer.writeBytes(value.unknownFields)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
      }

      // A message without tag 1 leaves icon at ""; if tag 1 repeats, the last value read wins.
      override fun decode(reader: ProtoReader): TagIcon {
        var icon: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TagIcon(
          icon = icon,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: TagIcon): TagIcon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
