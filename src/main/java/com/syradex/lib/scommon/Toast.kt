/*
 * Carries a server-supplied text keyed by language as a proto3 map of string to string, encoded
 * with Wire. The map travels as repeated tag-1 entries, each a small message of key and value,
 * through one lazily built map adapter that decode, both encoders and encodedSize share. The
 * constructor copies the map into an immutable one, and unknown tags are kept and encoded back.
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
import okio.ByteString

/**
 * A text that the server asks the client to show with a response, by language.
 */
public class Toast(
  msg: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf copies the caller's map, so later changes to it cannot alter this message or
   * its cached hash.
   */
  public val msg: Map<String, String> = immutableCopyOf("msg", msg)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Map equality ignores entry order, so two toasts with the same texts in a different order
   * compare equal if their unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Toast) return false
    if (unknownFields != other.unknownFields) return false
    if (msg != other.msg) return false
    return true
  }

  /**
   * Cached in the base slot, where 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + msg.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "msg=${msg}"
    return result.joinToString(prefix = "Toast{", separator = ", ", postfix = "}")
  }

  public fun copy(
    msg: Map<String, String> = this.msg,
    unknownFields: ByteString = this.unknownFields,
  ): Toast = Toast(msg, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
      FieldEncoding.LENGTH_DELIMITED,
      Toast::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // Built on first use and then reused for every toast this adapter handles.
      private val msgAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(`value`: Toast): Int {
        var size = value.unknownFields.size
        // Every entry adds its own tag and length prefix; an empty map adds nothing.
        size += msgAdapter.encodedSizeWithTag(1, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Toast) {
        msgAdapter.encodeWithTag(writer, 1, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields go first to land last.
      override fun encode(writer: ReverseProtoWriter, `value`: Toast) {
        writer.writeBytes(value.unknownFields)
        msgAdapter.encodeWithTag(writer, 1, value.msg)
      }

      override fun decode(reader: ProtoReader): Toast {
        val msg = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 field holds one entry and putAll merges them, so a language key seen
            // twice keeps its later text.
            1 -> msg.putAll(msgAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Toast(
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped; the texts are kept.
      override fun redact(`value`: Toast): Toast = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
