/*
 * Wraps one optional ClientInfo as tag 2 of a proto3 message and converts it through ADAPTER,
 * which hands the nested bytes to ClientInfo.ADAPTER. A null clientInfo writes nothing and decodes
 * back to null, while any non-null info is written even when all its fields are defaults. Unknown
 * tags are carried in unknownFields as in ClientInfo.
 */
package com.syradex.lib.comm.api.platform.activation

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
 * The activation submit (platform.api Features.SubmitFeatures): the device's features.
 */
public class SubmitFeaturesReq(
  @field:WireField(
    tag = 2,
    adapter = "com.syradex.lib.comm.api.platform.activation.ClientInfo#ADAPTER",
    schemaIndex = 0,
  )
  public val clientInfo: ClientInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitFeaturesReq, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFeaturesReq) return false
    if (unknownFields != other.unknownFields) return false
    // Compares the nested info with ClientInfo.equals, so its unknown bytes matter too.
    if (clientInfo != other.clientInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null info contributes 0, so with unknownFields hashing to h the result is h * 37.
      result = result * 37 + (clientInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "clientInfo=${clientInfo}"
    return result.joinToString(prefix = "SubmitFeaturesReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    clientInfo: ClientInfo? = this.clientInfo,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitFeaturesReq = SubmitFeaturesReq(clientInfo, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitFeaturesReq> = object : ProtoAdapter<SubmitFeaturesReq>(
      FieldEncoding.LENGTH_DELIMITED,
      SubmitFeaturesReq::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: SubmitFeaturesReq): Int {
        var size = value.unknownFields.size
    // A nested message costs a key byte, a length varint and its own size: an info with all
    // defaults still adds 1 + 1 + 0 = 2 bytes.
    if (value.clientInfo != null) size += ClientInfo.ADAPTER.encodedSizeWithTag(2, value.clientInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubmitFeaturesReq) {
        if (value.clientInfo != null) ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.clientInfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SubmitFeaturesReq) {
        writer.writeBytes(value.unknownFields)
        if (value.clientInfo != null) ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.clientInfo)
      }

      override fun decode(reader: ProtoReader): SubmitFeaturesReq {
    var clientInfo: ClientInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // A second tag 2 in the input replaces the info decoded from the first one.
          2 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitFeaturesReq(
          clientInfo = clientInfo,
          unknownFields = unknownFields
        )
      }

      // Unlike ClientInfo's redact, this one also passes the nested info through
      // ClientInfo.ADAPTER.redact, so its unknown bytes are cleared as well; a null info stays
      // null.
      override fun redact(`value`: SubmitFeaturesReq): SubmitFeaturesReq = value.copy(
        clientInfo = value.clientInfo?.let(ClientInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
