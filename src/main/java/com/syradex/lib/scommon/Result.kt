/*
 * Holds an RPC outcome, a numeric code and a message text, and encodes it with Wire in proto3
 * form. Code 0 and an empty message are the defaults and are left off the wire, so a success with
 * no text encodes only its unknown fields, often zero bytes. decode, both encoders and encodedSize
 * share tags 1 and 2, and unknown tags are kept and written back.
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
 * The result of an RPC in its response envelope: code 0 is success.
 */
public class Result(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Result, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Equal only when code, message and unknown bytes all match, so two results with the same code
   * but different texts differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Result) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * Cached in the base slot, where 0 means not yet computed; each step multiplies by 37 before
   * adding the next field.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The message text is printed as it is, empty when unset.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "code=${code}"
    result += "message=${message}"
    return result.joinToString(prefix = "Result{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: Long = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): Result = Result(code, message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Result> = object : ProtoAdapter<Result>(
      FieldEncoding.LENGTH_DELIMITED,
      Result::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Counts only non-default fields: code 1 takes a key byte plus a varint byte, 2 bytes, and
      // message "ok" adds key 1 + length 1 + 2 = 4, 6 in all.
      override fun encodedSize(`value`: Result): Int {
        var size = value.unknownFields.size
    // int64 is a plain varint, so a negative code takes 10 bytes.
    if (value.code != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.code)
    if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      // Tags go out in ascending order with unknown fields last.
      override fun encode(writer: ProtoWriter, `value`: Result) {
        if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run backwards to give the same bytes
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Result) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
      }

      // Both fields start at their defaults, so an absent tag reads as code 0 or an empty message,
      // and a repeated tag keeps the last value.
      override fun decode(reader: ProtoReader): Result {
    var code: Long = 0L
    var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> code = ProtoAdapter.INT64.decode(reader)
          2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Result(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; code and message are kept as they are.
      override fun redact(`value`: Result): Result = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
