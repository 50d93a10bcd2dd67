/*
 * Pairs a group id under tag 1 with an optional Page under tag 2, plus any unknown bytes. The
 * companion ADAPTER leaves out an empty id and a null page, hands the page's bytes to
 * Page.ADAPTER, and keeps any other tag as an unknown field. copy, equals and hashCode all work
 * over these three values.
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
import com.syradex.lib.scommon.Page
import okio.ByteString

/**
 * The request for one page of a lobby group's games.
 */
public class GroupPageInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val group_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupPageInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupPageInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    // Page equality is left to Page's own equals, and two null pages compare equal.
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      // A null page hashes to 0 through Kotlin's Any?.hashCode(), so an instance with only
      // group_id set hashes to (u*37 + a)*37 for unknown-bytes hash u and id hash a.
      result = result * 37 + page.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "group_id=${sanitize(group_id)}"
    // The id is always printed; the page is printed only when present.
    if (page != null) result += "page=$page"
    return result.joinToString(prefix = "GroupPageInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    group_id: String = this.group_id,
    page: Page? = this.page,
    unknownFields: ByteString = this.unknownFields,
  ): GroupPageInfo = GroupPageInfo(group_id, page, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupPageInfo> = object : ProtoAdapter<GroupPageInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      GroupPageInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GroupPageInfo): Int {
        var size = value.unknownFields.size
        if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        // Page.ADAPTER sizes the nested message, including its tag 2 key and length prefix; a null
        // page adds nothing.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupPageInfo) {
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        // The unknown bytes follow all the declared fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GroupPageInfo) {
        writer.writeBytes(value.unknownFields)
        // The page is written before the id because the reverse writer builds from the end, which
        // leaves the id, the page and then the unknown bytes in the output.
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
      }

      override fun decode(reader: ProtoReader): GroupPageInfo {
        var group_id: String = ""
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_id = ProtoAdapter.STRING.decode(reader)
            // A second tag 2 replaces the first page rather than merging with it.
            2 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupPageInfo(
          group_id = group_id,
          page = page,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GroupPageInfo): GroupPageInfo = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
