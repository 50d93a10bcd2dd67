/*
 * Holds the bounds of a client-version range as two strings and encodes them with Wire in proto3
 * form. The bounds stay as text; this class neither parses nor compares them. An empty string is
 * the default and is left off the wire, so an unset bound cannot be told apart from an empty one.
 * decode, both encoders and encodedSize share tags 1 and 2 and keep unknown tags.
 */
package com.syradex.lib.scommon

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
 * A range of client versions that a push filter admits.
 */
public class VersionRange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val min: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val max: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VersionRange, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Bounds are compared as strings, so "1.0" and "1.00" count as different.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VersionRange) return false
    if (unknownFields != other.unknownFields) return false
    if (min != other.min) return false
    if (max != other.max) return false
    return true
  }

  /**
   * Cached in the base slot, where 0 means not yet computed; each step multiplies by 37, so
   * swapping min and max changes the hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + min.hashCode()
      result = result * 37 + max.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty bounds print as blank values.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "min=${min}"
    result += "max=${max}"
    return result.joinToString(prefix = "VersionRange{", separator = ", ", postfix = "}")
  }

  public fun copy(
    min: String = this.min,
    max: String = this.max,
    unknownFields: ByteString = this.unknownFields,
  ): VersionRange = VersionRange(min, max, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VersionRange> = object : ProtoAdapter<VersionRange>(
      FieldEncoding.LENGTH_DELIMITED,
      VersionRange::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Counts only non-empty bounds: min "1.2" takes key 1 + length 1 + 3 bytes, 5 in all, and a
      // range with both bounds empty and no unknown fields is 0 bytes.
      override fun encodedSize(`value`: VersionRange): Int {
        var size = value.unknownFields.size
    if (value.min != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.min)
    if (value.max != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.max)
        return size
      }

      // Ascending tag order with unknown fields last, so tags from a newer schema survive a round
      // trip.
      override fun encode(writer: ProtoWriter, `value`: VersionRange) {
        if (value.min != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.min)
        if (value.max != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.max)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so max is written before min to give the same bytes
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VersionRange) {
        writer.writeBytes(value.unknownFields)
        if (value.max != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.max)
        if (value.min != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.min)
      }

      // Both bounds start empty, so an absent tag leaves that bound unset, and a tag that appears
      // twice keeps its last value.
      override fun decode(reader: ProtoReader): VersionRange {
    var min: String = ""
    var max: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> min = ProtoAdapter.STRING.decode(reader)
          2 -> max = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VersionRange(
          min = min,
          max = max,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; both bounds are kept.
      override fun redact(`value`: VersionRange): VersionRange = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
