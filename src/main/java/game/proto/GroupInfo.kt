/*
 * Carries a group's id under tag 1 and its name under tag 2 as proto3 strings, with "" meaning
 * unset. The companion ADAPTER skips empty strings when sizing and when encoding, and decode
 * starts each field at "", so a field missing from the input reads back as empty. equals, hashCode
 * and toString cover both strings, and equals and hashCode also cover the unknown bytes.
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
 * A lobby group of games (a category): its id and the name shown over its row.
 */
public class GroupInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val group_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val group_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    // The comparison includes unknownFields, so two groups with the same id and name but different
    // extra bytes are unequal.
    if (group_name != other.group_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      // With hashes u, a and b for the unknown bytes, the id and the name, the result is (u*37 +
      // a)*37 + b, overflowing the way Int arithmetic does.
      result = result * 37 + group_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always listed, even when empty, and each passes through sanitize first.
    result += "group_id=${sanitize(group_id)}"
    result += "group_name=${sanitize(group_name)}"
    return result.joinToString(prefix = "GroupInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    group_id: String = this.group_id,
    group_name: String = this.group_name,
    unknownFields: ByteString = this.unknownFields,
  ): GroupInfo = GroupInfo(group_id, group_name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupInfo> = object : ProtoAdapter<GroupInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      GroupInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GroupInfo): Int {
        var size = value.unknownFields.size
        // Example: a group_id of "g7" costs one key byte for tag 1, one length byte and two data
        // bytes, 4 bytes in total, while an empty name adds 0.
        if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        if (value.group_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupInfo) {
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        if (value.group_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GroupInfo) {
        writer.writeBytes(value.unknownFields)
        // After the unknown bytes, the tags are written in reverse order so the reverse writer's
        // output matches the forward encode: tag 1, tag 2, then the unknown bytes.
        if (value.group_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name)
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
      }

      override fun decode(reader: ProtoReader): GroupInfo {
        var group_id: String = ""
        var group_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears again, it overwrites the earlier id, so the last one read wins.
            1 -> group_id = ProtoAdapter.STRING.decode(reader)
            2 -> group_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupInfo(
          group_id = group_id,
          group_name = group_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so the id and name are kept and only the unknown bytes
      // are dropped.
      override fun redact(`value`: GroupInfo): GroupInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
