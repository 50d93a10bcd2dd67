/*
 * Holds three proto3 flags and a string map sent back for an activation, converted through
 * ADAPTER. The flags follow ClientInfo's rule: false is not written and an absent tag decodes as
 * false. attrs travels as repeated tag 4 entries through a map adapter created on first use, and
 * the decoder merges every entry into one map. Unknown tags ride along in unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The activation answer: whether the install is under audit, its first publication and an intranet one, and extra attributes (FeatureSubmitCallback's ConfigFlags).
 */
public class SubmitFeaturesRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val auditToggle: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val isFirstPub: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val isIntranet: Boolean = false,
  attrs: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitFeaturesRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor's map is stored through immutableCopyOf, so later changes to the passed map,
   * such as decode's mutable one, don't reach the message and attrs cannot be changed through it.
   */
  @field:WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val attrs: Map<String, String> = immutableCopyOf("attrs", attrs)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFeaturesRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (auditToggle != other.auditToggle) return false
    if (isFirstPub != other.isFirstPub) return false
    if (isIntranet != other.isIntranet) return false
    // Map equality ignores entry order, so two answers with the same attrs in a different order
    // are equal.
    if (attrs != other.attrs) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + auditToggle.hashCode()
      result = result * 37 + isFirstPub.hashCode()
      result = result * 37 + isIntranet.hashCode()
      result = result * 37 + attrs.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "auditToggle=${auditToggle}"
    result += "isFirstPub=${isFirstPub}"
    result += "isIntranet=${isIntranet}"
    // attrs is left out of the text when empty, while the three flags are always listed.
    if (attrs.isNotEmpty()) result += "attrs=${attrs}"
    return result.joinToString(prefix = "SubmitFeaturesRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    auditToggle: Boolean = this.auditToggle,
    isFirstPub: Boolean = this.isFirstPub,
    isIntranet: Boolean = this.isIntranet,
    attrs: Map<String, String> = this.attrs,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitFeaturesRsp = SubmitFeaturesRsp(auditToggle, isFirstPub, isIntranet, attrs, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitFeaturesRsp> = object : ProtoAdapter<SubmitFeaturesRsp>(
      FieldEncoding.LENGTH_DELIMITED,
      SubmitFeaturesRsp::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // by lazy builds the map adapter on first encode or decode rather than when the companion is
      // set up.
      private val attrsAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(`value`: SubmitFeaturesRsp): Int {
        var size = value.unknownFields.size
    if (value.auditToggle != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.auditToggle)
    if (value.isFirstPub != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isFirstPub)
    if (value.isIntranet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isIntranet)
    // No emptiness check here: the map adapter writes one tag-4 record per entry with key (tag 1)
    // and value (tag 2) inside, so an empty map adds 0 and {"k": "v"} adds 1 + 1 + 6 = 8 bytes.
    size += attrsAdapter.encodedSizeWithTag(4, value.attrs)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubmitFeaturesRsp) {
        if (value.auditToggle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.auditToggle)
        if (value.isFirstPub != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isFirstPub)
        if (value.isIntranet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isIntranet)
        attrsAdapter.encodeWithTag(writer, 4, value.attrs)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SubmitFeaturesRsp) {
        writer.writeBytes(value.unknownFields)
        // The map is written right after the unknown fields in reverse order, so in the finished
        // bytes it sits after tags 1 to 3 just as in the forward encode.
        attrsAdapter.encodeWithTag(writer, 4, value.attrs)
        if (value.isIntranet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isIntranet)
        if (value.isFirstPub != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isFirstPub)
        if (value.auditToggle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.auditToggle)
      }

      override fun decode(reader: ProtoReader): SubmitFeaturesRsp {
    var auditToggle: Boolean = false
    var isFirstPub: Boolean = false
    var isIntranet: Boolean = false
        // Starts empty and is filled in place because each tag 4 record holds a single entry.
        val attrs = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> auditToggle = ProtoAdapter.BOOL.decode(reader)
          2 -> isFirstPub = ProtoAdapter.BOOL.decode(reader)
          3 -> isIntranet = ProtoAdapter.BOOL.decode(reader)
          // putAll merges each entry in as it arrives; a key repeated later in the input
          // overwrites the earlier value.
          4 -> attrs.putAll(attrsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitFeaturesRsp(
          auditToggle = auditToggle,
          isFirstPub = isFirstPub,
          isIntranet = isIntranet,
          attrs = attrs,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the flags and attrs are returned as they are.
      override fun redact(`value`: SubmitFeaturesRsp): SubmitFeaturesRsp = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
