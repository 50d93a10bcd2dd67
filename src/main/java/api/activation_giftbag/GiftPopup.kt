/*
 * Holds a gift pop-up as a proto3 message and converts it to and from protobuf bytes through the
 * Wire library. The class keeps the four decoded fields plus any bytes whose tags it does not
 * know. The companion ADAPTER sizes, writes and reads those bytes, and equals, hashCode and copy
 * all take unknownFields into account. A field equal to its default (0, null or empty text) is
 * never written, so a reader cannot tell a zero count from one that was never sent.
 */
package api.activation_giftbag

import app.gift2.GiftInfo2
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
 * A room's gift pop-up: its status, the gift offered, how many and the text shown.
 */
public class GiftPopup(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val status: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "app.gift2.GiftInfo2#ADAPTER",
    schemaIndex = 1,
  )
  public val giftInfo: GiftInfo2? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val count: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPopup, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, and Java code that reaches it gets an AssertionError, so build new
   * values with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftPopup) return false
    // Unknown fields are compared byte for byte, so two pop-ups with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (giftInfo != other.giftInfo) return false
    if (count != other.count) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, where 0 means not yet computed, so a hash that
    // happens to be 0 is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (giftInfo?.hashCode() ?: 0)
      result = result * 37 + count.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "status=${status}"
    result += "giftInfo=${giftInfo}"
    result += "count=${count}"
    result += "message=${message}"
    return result.joinToString(prefix = "GiftPopup{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless a new value is passed, so a copy re-encodes with the same
   * unrecognised bytes.
   */
  public fun copy(
    status: Int = this.status,
    giftInfo: GiftInfo2? = this.giftInfo,
    count: Int = this.count,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): GiftPopup = GiftPopup(status, giftInfo, count, message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftPopup> = object : ProtoAdapter<GiftPopup>(
      FieldEncoding.LENGTH_DELIMITED,
      GiftPopup::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GiftPopup): Int {
        var size = value.unknownFields.size
    // Each field counts only when it is not the default, matching encode. For example, status 5
    // adds 2 bytes (1 key byte and 1 value byte), while a negative status such as -1 adds 11,
    // because INT32 writes negatives as ten-byte varints.
    if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
    if (value.giftInfo != null) size += GiftInfo2.ADAPTER.encodedSizeWithTag(2, value.giftInfo)
    if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.count)
    // Text costs a key byte, a length and its UTF-8 bytes, so "hi" adds 4.
    if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GiftPopup) {
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
        if (value.giftInfo != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 2, value.giftInfo)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message)
        // Unknown bytes go after the known fields, so they round-trip even though this class
        // cannot read them.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in backwards to come out in
      // tag order 1 to 4 with the unknown bytes last, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GiftPopup) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.message)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count)
        if (value.giftInfo != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 2, value.giftInfo)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): GiftPopup {
    var status: Int = 0
    var giftInfo: GiftInfo2? = null
    var count: Int = 0
    var message: String = ""
        // forEachTag reads tags until the message ends and returns every field passed to
        // readUnknownField as one ByteString. A tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          1 -> status = ProtoAdapter.INT32.decode(reader)
          2 -> giftInfo = GiftInfo2.ADAPTER.decode(reader)
          3 -> count = ProtoAdapter.INT32.decode(reader)
          4 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftPopup(
          status = status,
          giftInfo = giftInfo,
          count = count,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Scalar fields and text are kept, the nested gift is handed to GiftInfo2's own redact, and
      // unrecognised bytes are dropped.
      override fun redact(`value`: GiftPopup): GiftPopup = value.copy(
        giftInfo = value.giftInfo?.let(GiftInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
