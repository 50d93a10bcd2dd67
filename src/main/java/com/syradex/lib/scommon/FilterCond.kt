/*
 * Models one node of a push filter tree and its proto3 encoding with Wire. A node either combines
 * the nodes in sub_conds, which nest to any depth through the same ADAPTER, or compares field_name
 * against a scalar (str_val, int_val) or a list (str_vals, int_vals); raw_expr is carried
 * alongside. A scalar equal to its default is left off the wire, so an empty string or zero reads
 * back the same as an absent field. decode, both encoders and encodedSize must cover the same tags
 * 1 to 8 for a condition to round-trip.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A push filter condition: a logical node over sub_conds, or a comparison of the common parameter field_name with str_val/int_val (or the lists for IN).
 */
public class FilterCond(
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.scommon.Op#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val op: Op = Op.OP_NONE,
  sub_conds: List<FilterCond> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val field_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val str_val: String = "",
  str_vals: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val int_val: Long = 0L,
  int_vals: List<Long> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val raw_expr: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FilterCond, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each element is a full FilterCond encoded by this same ADAPTER, so conditions nest
   * recursively.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.scommon.FilterCond#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * immutableCopyOf copies the caller's list, so later changes to that list cannot alter this
   * message or its cached hash.
   */
  public val sub_conds: List<FilterCond> = immutableCopyOf("sub_conds", sub_conds)
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * Tag 5 string list; asRepeated writes each entry as its own tagged field.
   */
  public val str_vals: List<String> = immutableCopyOf("str_vals", str_vals)
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  /**
   * Tag 7 int64 list; asRepeated writes one tagged varint per element, and decode adds one value
   * each time it meets the tag.
   */
  public val int_vals: List<Long> = immutableCopyOf("int_vals", int_vals)
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Unknown fields are compared first, then every declared field. Lists compare element by
   * element, so sub_conds equality recurses through nested conditions.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FilterCond) return false
    if (unknownFields != other.unknownFields) return false
    if (op != other.op) return false
    if (sub_conds != other.sub_conds) return false
    if (field_name != other.field_name) return false
    if (str_val != other.str_val) return false
    if (str_vals != other.str_vals) return false
    if (int_val != other.int_val) return false
    if (int_vals != other.int_vals) return false
    if (raw_expr != other.raw_expr) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on each call. Each step multiplies by 37 before
   * adding the next field, so field order changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + op.hashCode()
      result = result * 37 + sub_conds.hashCode()
      result = result * 37 + field_name.hashCode()
      result = result * 37 + str_val.hashCode()
      result = result * 37 + str_vals.hashCode()
      result = result * 37 + int_val.hashCode()
      result = result * 37 + int_vals.hashCode()
      result = result * 37 + raw_expr.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints every field, defaults included, and nested conditions print inline through their own
   * toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "op=${op}"
    result += "sub_conds=${sub_conds}"
    result += "field_name=${field_name}"
    result += "str_val=${str_val}"
    result += "str_vals=${str_vals}"
    result += "int_val=${int_val}"
    result += "int_vals=${int_vals}"
    result += "raw_expr=${raw_expr}"
    return result.joinToString(prefix = "FilterCond{", separator = ", ", postfix = "}")
  }

  /**
   * Lists pass back through the constructor, which copies them again; unknownFields carry over
   * unless replaced.
   */
  public fun copy(
    op: Op = this.op,
    sub_conds: List<FilterCond> = this.sub_conds,
    field_name: String = this.field_name,
    str_val: String = this.str_val,
    str_vals: List<String> = this.str_vals,
    int_val: Long = this.int_val,
    int_vals: List<Long> = this.int_vals,
    raw_expr: String = this.raw_expr,
    unknownFields: ByteString = this.unknownFields,
  ): FilterCond = FilterCond(op, sub_conds, field_name, str_val, str_vals, int_val, int_vals, raw_expr, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FilterCond> = object : ProtoAdapter<FilterCond>(
      FieldEncoding.LENGTH_DELIMITED,
      FilterCond::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Must count exactly what encode writes: a scalar only when it is not its default, and a
      // repeated field nothing when it is empty. For example op OP_EQUAL (4) costs one key byte
      // plus one varint byte, 2 bytes, and field_name "age" costs key 1 + length 1 + 3 = 5 bytes.
      override fun encodedSize(`value`: FilterCond): Int {
        var size = value.unknownFields.size
    if (value.op != Op.OP_NONE) size += Op.ADAPTER.encodedSizeWithTag(1, value.op)
    // Each nested condition is sized recursively and adds its own tag and length prefix.
    size += FilterCond.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sub_conds)
    if (value.field_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.field_name)
    if (value.str_val != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.str_val)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.str_vals)
    // int64 goes out as a plain varint, so a negative int_val takes 10 bytes.
    if (value.int_val != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.int_val)
    size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(7, value.int_vals)
    if (value.raw_expr != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.raw_expr)
        return size
      }

      // Fields are written in ascending tag order with unknown fields last, so tags from a newer
      // schema survive a round trip.
      override fun encode(writer: ProtoWriter, `value`: FilterCond) {
        if (value.op != Op.OP_NONE) Op.ADAPTER.encodeWithTag(writer, 1, value.op)
        FilterCond.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_conds)
        if (value.field_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.field_name)
        if (value.str_val != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.str_val)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.str_vals)
        if (value.int_val != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.int_val)
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 7, value.int_vals)
        if (value.raw_expr != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.raw_expr)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backwards, so the steps run in
      // descending tag order with unknownFields first, and the bytes come out in the same order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FilterCond) {
        writer.writeBytes(value.unknownFields)
        if (value.raw_expr != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.raw_expr)
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 7, value.int_vals)
        if (value.int_val != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.int_val)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.str_vals)
        if (value.str_val != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.str_val)
        if (value.field_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.field_name)
        FilterCond.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_conds)
        if (value.op != Op.OP_NONE) Op.ADAPTER.encodeWithTag(writer, 1, value.op)
      }

      // Every field starts at its default, so tags missing from the input keep it. If a scalar tag
      // appears twice the last value wins, while repeated tags append.
      override fun decode(reader: ProtoReader): FilterCond {
    var op: Op = Op.OP_NONE
    val sub_conds = mutableListOf<FilterCond>()
    var field_name: String = ""
    var str_val: String = ""
    val str_vals = mutableListOf<String>()
    var int_val: Long = 0L
    val int_vals = mutableListOf<Long>()
    var raw_expr: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // An op number with no Op constant, say 12, is not lost: op stays OP_NONE and 12 is kept
          // as an unknown varint under tag 1, so re-encoding writes it back.
          1 -> try { op = Op.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
          // Each tag-2 field is a complete nested condition, decoded recursively by this same
          // adapter.
          2 -> sub_conds.add(FilterCond.ADAPTER.decode(reader))
          3 -> field_name = ProtoAdapter.STRING.decode(reader)
          4 -> str_val = ProtoAdapter.STRING.decode(reader)
          5 -> str_vals.add(ProtoAdapter.STRING.decode(reader))
          6 -> int_val = ProtoAdapter.INT64.decode(reader)
          7 -> int_vals.add(ProtoAdapter.INT64.decode(reader))
          8 -> raw_expr = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists go to the constructor, which copies them into immutable ones.
        return FilterCond(
          op = op,
          sub_conds = sub_conds,
          field_name = field_name,
          str_val = str_val,
          str_vals = str_vals,
          int_val = int_val,
          int_vals = int_vals,
          raw_expr = raw_expr,
          unknownFields = unknownFields
        )
      }

      // Clears unknown fields here and, through redactElements, in every nested condition; no
      // field is marked redacted, so all declared values stay.
      override fun redact(`value`: FilterCond): FilterCond = value.copy(
        sub_conds = value.sub_conds.redactElements(FilterCond.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
