/*
 * Holds ten proto3 device fields and converts them to and from protobuf bytes through the
 * companion ADAPTER. A field equal to its default (empty string, 0 or false) is skipped on write
 * and comes back as that default on read, so an unset field and a default one look the same. Tags
 * the decoder doesn't know are kept as unknownFields bytes and written back after the known
 * fields. Instances are immutable; copy makes changed versions, and SubmitFeaturesReq nests one
 * under its tag 2.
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
 * The device features that the activation submit sends (FeatureSubmitTask, from DeviceInfo2's common parameters).
 */
public class ClientInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val model: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val systemLanguage: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val cha: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val subscriber: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val timeZone: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val isp: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val network: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val installSource: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val isVpn: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val isJailbroken: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientInfo, Nothing>(ADAPTER, unknownFields) {
  // The hidden level keeps Kotlin callers from calling newBuilder at all, so building goes through
  // the constructor or copy; a Java caller that reaches it gets the AssertionError.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    // Unknown bytes count toward equality, so two infos with the same ten fields but different
    // unread extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (model != other.model) return false
    if (systemLanguage != other.systemLanguage) return false
    if (cha != other.cha) return false
    if (subscriber != other.subscriber) return false
    if (timeZone != other.timeZone) return false
    if (isp != other.isp) return false
    if (network != other.network) return false
    if (installSource != other.installSource) return false
    if (isVpn != other.isVpn) return false
    if (isJailbroken != other.isJailbroken) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the message's cached hash, where 0 means not yet computed; a result that
    // itself comes out 0 is simply recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, letting Int arithmetic wrap on
      // overflow; with unknownFields hashing to h and model to m, the first two steps give h * 37
      // + m.
      result = result * 37 + model.hashCode()
      result = result * 37 + systemLanguage.hashCode()
      result = result * 37 + cha.hashCode()
      result = result * 37 + subscriber.hashCode()
      result = result * 37 + timeZone.hashCode()
      result = result * 37 + isp.hashCode()
      result = result * 37 + network.hashCode()
      result = result * 37 + installSource.hashCode()
      result = result * 37 + isVpn.hashCode()
      result = result * 37 + isJailbroken.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists every field, defaults included, so an empty model still shows as model= in the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "model=${model}"
    result += "systemLanguage=${systemLanguage}"
    result += "cha=${cha}"
    result += "subscriber=${subscriber}"
    result += "timeZone=${timeZone}"
    result += "isp=${isp}"
    result += "network=${network}"
    result += "installSource=${installSource}"
    result += "isVpn=${isVpn}"
    result += "isJailbroken=${isJailbroken}"
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  // Returns a new info with the named parameters replaced and the rest taken from this one;
  // unknownFields comes along too unless passed, which is how redact drops it.
  public fun copy(
    model: String = this.model,
    systemLanguage: String = this.systemLanguage,
    cha: String = this.cha,
    subscriber: String = this.subscriber,
    timeZone: String = this.timeZone,
    isp: Int = this.isp,
    network: String = this.network,
    installSource: String = this.installSource,
    isVpn: Boolean = this.isVpn,
    isJailbroken: Boolean = this.isJailbroken,
    unknownFields: ByteString = this.unknownFields,
  ): ClientInfo = ClientInfo(model, systemLanguage, cha, subscriber, timeZone, isp, network, installSource, isVpn, isJailbroken, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field; the constructor hands this same
    // adapter to Message, so encoding an instance routes here.
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ClientInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // The size must match exactly what encode writes, since a length-delimited parent such as
      // SubmitFeaturesReq writes this number as the prefix of these bytes.
      override fun encodedSize(`value`: ClientInfo): Int {
        var size = value.unknownFields.size
    // A string costs one key byte, a length varint and its UTF-8 bytes: model "abc" adds 1 + 1 + 3
    // = 5 bytes.
    if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model)
    if (value.systemLanguage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.systemLanguage)
    if (value.cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cha)
    if (value.subscriber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subscriber)
    if (value.timeZone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.timeZone)
    // INT32 writes a negative isp as a 10-byte varint, so isp -1 adds 11 bytes with its key while
    // isp 5 adds 2.
    if (value.isp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.isp)
    if (value.network != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.network)
    if (value.installSource != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.installSource)
    // Only true is written, costing one key byte and one value byte; tag 10's key (10 << 3 = 80)
    // still fits in one byte.
    if (value.isVpn != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.isVpn)
    if (value.isJailbroken != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isJailbroken)
        return size
      }

      // Writes fields in ascending tag order, each under the same default check as encodedSize, so
      // the two must be changed together.
      override fun encode(writer: ProtoWriter, `value`: ClientInfo) {
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
        if (value.systemLanguage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.systemLanguage)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cha)
        if (value.subscriber != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subscriber)
        if (value.timeZone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.timeZone)
        if (value.isp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.isp)
        if (value.network != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.network)
        if (value.installSource != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.installSource)
        if (value.isVpn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isVpn)
        if (value.isJailbroken != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isJailbroken)
        // Unknown fields go last so tags from a wider schema survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so this body runs in the
      // opposite order to give the same bytes as the forward encode: tag 1 first, unknown fields
      // at the end.
      override fun encode(writer: ReverseProtoWriter, `value`: ClientInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.isJailbroken != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isJailbroken)
        if (value.isVpn != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isVpn)
        if (value.installSource != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.installSource)
        if (value.network != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.network)
        if (value.isp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.isp)
        if (value.timeZone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.timeZone)
        if (value.subscriber != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subscriber)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cha)
        if (value.systemLanguage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.systemLanguage)
        if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
      }

      override fun decode(reader: ProtoReader): ClientInfo {
    // Each local starts at its default, which is what the message gets for any tag the input
    // leaves out.
    var model: String = ""
    var systemLanguage: String = ""
    var cha: String = ""
    var subscriber: String = ""
    var timeZone: String = ""
    var isp: Int = 0
    var network: String = ""
    var installSource: String = ""
    var isVpn: Boolean = false
    var isJailbroken: Boolean = false
        // forEachTag reads tags to the end of this message and returns the bytes of every tag
        // handed to readUnknownField; a tag seen twice leaves its later value in the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> model = ProtoAdapter.STRING.decode(reader)
          2 -> systemLanguage = ProtoAdapter.STRING.decode(reader)
          3 -> cha = ProtoAdapter.STRING.decode(reader)
          4 -> subscriber = ProtoAdapter.STRING.decode(reader)
          5 -> timeZone = ProtoAdapter.STRING.decode(reader)
          6 -> isp = ProtoAdapter.INT32.decode(reader)
          7 -> network = ProtoAdapter.STRING.decode(reader)
          8 -> installSource = ProtoAdapter.STRING.decode(reader)
          9 -> isVpn = ProtoAdapter.BOOL.decode(reader)
          10 -> isJailbroken = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built only after the whole message is read, because the fields are vals and cannot be
        // filled in one at a time.
        return ClientInfo(
          model = model,
          systemLanguage = systemLanguage,
          cha = cha,
          subscriber = subscriber,
          timeZone = timeZone,
          isp = isp,
          network = network,
          installSource = installSource,
          isVpn = isVpn,
          isJailbroken = isJailbroken,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so redact keeps every value and only clears the
      // unknown bytes.
      override fun redact(`value`: ClientInfo): ClientInfo = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
