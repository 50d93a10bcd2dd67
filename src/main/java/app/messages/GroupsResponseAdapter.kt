/*
 * Wire adapter that serializes GroupsResponse: the string-to-Frame map goes under tag 1, the
 * string-to-string map under tag 2, and unrecognised tags are kept as raw bytes. It registers a
 * decoded type URL and proto path with its superclass. The two map adapters are created lazily and
 * reused for size, encode and decode.
 */
package app.messages

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

class GroupsResponseAdapter(encoding:FieldEncoding,d:KClass<GroupsResponse>,syntax: Syntax)
  : ProtoAdapter<GroupsResponse>(encoding,d, ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2ettjiexyvi2EfXiwxVwt"),syntax,null,
      ReviewConfig.decodeString("etm3gpmirx2tvsxs")) {

  /**
   * lazy defers creating the map adapter until the first size, encode or decode call, and then
   * keeps that instance.
   */
  val resultAdapter= lazy(::StringToGroupMapAdapterProvider)

  val groupNamesAdapter= lazy(::StringMapAdapterProvider)

  override fun encodedSize(value: GroupsResponse): Int {
    var size = value.unknownFields.size
    size += resultAdapter.value.encodedSizeWithTag(1, value.result)
    size += groupNamesAdapter.value.encodedSizeWithTag(2, value.group_names)
    return size
  }

  override fun encode(writer: ProtoWriter, value: GroupsResponse) {
    resultAdapter.value.encodeWithTag(writer, 1, value.result)
    groupNamesAdapter.value.encodeWithTag(writer, 2, value.group_names)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order to produce
   * the same layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: GroupsResponse) {
    writer.writeBytes(value.unknownFields)
    groupNamesAdapter.value.encodeWithTag(writer, 2, value.group_names)
    resultAdapter.value.encodeWithTag(writer, 1, value.result)
  }

  override fun decode(reader: ProtoReader): GroupsResponse {
    val result = mutableMapOf<String, Frame>()
    val groupNames = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each tag-1 record decodes to a map that is merged in. If the same key appears again, the
        // later value replaces the earlier one.
        1 -> result.putAll(resultAdapter.value.decode(reader))
        2 -> groupNames.putAll(groupNamesAdapter.value.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return GroupsResponse(
      result = result,
      group_names = groupNames,
      unknownFields = unknownFields,
    )
  }

  /**
   * Only the unknown bytes are cleared; both maps are kept as they are.
   */
  override fun redact(value: GroupsResponse): GroupsResponse = value.copy(
    unknownFields = ByteString.EMPTY
  )

}
