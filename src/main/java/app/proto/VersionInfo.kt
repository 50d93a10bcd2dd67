/*
 * Carries the one id that the frame-by-id call sends. The adapter reads and writes it as tag 1, an
 * int64 varint, and keeps any other tag as unknown bytes so they go back out unchanged. An id of 0
 * is the proto3 default and is never written, so VersionInfo(0) encodes to just its unknown bytes.
 */
package app.proto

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
 * Asks for one published frame by its id.
 */
public class VersionInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VersionInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VersionInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The id is folded in with factor 37 after the unknown bytes, so two requests hash apart if
      // either part differs, as they compare apart in equals.
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=${id}"
    return result.joinToString(prefix = "VersionInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Long = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): VersionInfo = VersionInfo(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VersionInfo> = object : ProtoAdapter<VersionInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      VersionInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: VersionInfo): Int {
        var size = value.unknownFields.size
    // Example: id 1 adds 2 bytes, one for the tag-1 key and one for the value; id -1 adds 11,
    // since a negative int64 takes a full ten-byte varint.
    if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VersionInfo) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run opposite to the
      // forward encode and the output still has tag 1 first and the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: VersionInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): VersionInfo {
    var id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // If tag 1 occurs more than once, the last value read wins.
          1 -> id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VersionInfo(
          id = id,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: VersionInfo): VersionInfo = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
