/*
 * Holds one status snapshot of seven scalar and enum fields plus any unrecognized bytes, and
 * converts it to and from the protobuf wire format through the companion ADAPTER. Decoding reads
 * tags into local defaults and builds an immutable instance. Encoding skips every field still at
 * its default, so an all-default message encodes to only its unknown bytes. The size,
 * forward-write and reverse-write paths must test the same conditions. Because newBuilder always
 * throws, copy is the way to derive a changed instance.
 */
package app.publish

import app.strings.StringTable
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
 * Every property defaults to its zero or NONE value, which is also the value the adapter omits on
 * the wire, so a decoded message whose field was absent equals one built with the default.
 */
class PrivateRoomStatusMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.syradex.lib.api.hiiu.PrivateRoomStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val status: ListContentBinding = app.publish.ListContentBinding.PRIVATE_ROOM_STATUS_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "statusUpdateAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val statusUpdateAt: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "statusTimeoutAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val statusTimeoutAt: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.syradex.lib.api.hiiu.PrivateRoomAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val action: PrivateRoomAction = app.publish.PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.syradex.lib.api.hiiu.PrivateRoomEndReason#ADAPTER",
    jsonName = "endReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val endReason: PrivateRoomEndReason = app.publish.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "statusTimeoutSec",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val statusTimeoutSec: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "endBy",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val endBy: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomStatusMessage, Nothing>(ADAPTER, unknownFields) {
  // The return type is Nothing because no builder exists for this type; every call ends in an
  // AssertionError, so callers must use copy instead.
  override fun newBuilder(): Nothing = throw AssertionError(
    decodeShifted("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr")
  )

  // unknownFields is compared before the declared fields, so two messages with equal properties
  // but different retained unknown bytes are not equal; hashCode folds in unknownFields too,
  // keeping the two consistent.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is app.publish.PrivateRoomStatusMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (statusUpdateAt != other.statusUpdateAt) return false
    if (statusTimeoutAt != other.statusTimeoutAt) return false
    if (action != other.action) return false
    if (endReason != other.endReason) return false
    if (statusTimeoutSec != other.statusTimeoutSec) return false
    if (endBy != other.endBy) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache inherited from Message, and 0 means not yet computed; a message
    // whose real hash is 0 is recomputed on each call, and the result stays the same because every
    // property is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash; for example,
      // an unknownFields hash of 2 and a status hash of 5 give 2*37+5 = 79 before statusUpdateAt
      // is folded in.
      result = result * 37 + status.hashCode()
      result = result * 37 + statusUpdateAt.hashCode()
      result = result * 37 + statusTimeoutAt.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + endReason.hashCode()
      // statusTimeoutSec is an Int and is added as its own hash; the running value wraps on Int
      // overflow rather than failing.
      result = result * 37 + statusTimeoutSec
      result = result * 37 + endBy.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Unlike the encoder, this lists every field even when it holds its default, each as a label
    // from StringTable followed by the value.
    val result = mutableListOf<String>()
    result += """${StringTable.ReviewConfig.decodeString("wxexywA")}$status"""
    result += """${StringTable.ReviewConfig.decodeString("wxexywcythexicexA")}$statusUpdateAt"""
    result += """${StringTable.ReviewConfig.decodeString("wxexywcxmqisyxcexA")}$statusTimeoutAt"""
    result += """${StringTable.ReviewConfig.decodeString("egxmsrA")}$action"""
    result += """${StringTable.ReviewConfig.decodeString("irhcviewsrA")}$endReason"""
    result += """${StringTable.ReviewConfig.decodeString("wxexywcxmqisyxcwigA")}$statusTimeoutSec"""
    result += """${StringTable.ReviewConfig.decodeString("irhcf}A")}$endBy"""
    // The prefix, separator and postfix also come from StringTable, so the printed layout depends
    // on that table's entries.
    return result.joinToString(
      prefix = StringTable.ReviewConfig.decodeString("TvmzexiVssqWxexywMrjs!"),
      separator = StringTable.ReviewConfig.decodeString("0 "),
      postfix = StringTable.ReviewConfig.decodeString("#")
    )
  }

  // Returns a new instance in which each named argument replaces its property and the rest are
  // taken from this one; redact relies on this to clear only unknownFields.
  fun copy(
    status: ListContentBinding = this.status,
    statusUpdateAt: Long = this.statusUpdateAt,
    statusTimeoutAt: Long = this.statusTimeoutAt,
    action: PrivateRoomAction = this.action,
    endReason: PrivateRoomEndReason = this.endReason,
    statusTimeoutSec: Int = this.statusTimeoutSec,
    endBy: Long = this.endBy,
    unknownFields: ByteString = this.unknownFields,
  ): app.publish.PrivateRoomStatusMessage = app.publish.PrivateRoomStatusMessage(
    status = status,
    statusUpdateAt = statusUpdateAt,
    statusTimeoutAt = statusTimeoutAt,
    action = action,
    endReason = endReason,
    statusTimeoutSec = statusTimeoutSec,
    endBy = endBy,
    unknownFields = unknownFields
  )

  companion object {
    // @JvmField exposes ADAPTER as a static field, and it is passed to the Message superclass
    // constructor. The adapter is LENGTH_DELIMITED with proto3 syntax and a null identity value,
    // and its type URL and source path come from StringTable.
    @JvmField
    val ADAPTER: ProtoAdapter<app.publish.PrivateRoomStatusMessage> = object : ProtoAdapter<app.publish.PrivateRoomStatusMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      app.publish.PrivateRoomStatusMessage::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2lmmy2TvmzexiVssqWxexywMrjs"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3tvmzexicvssq2tvsxs")
    ) {
      // Sums the raw unknown bytes and the tag-plus-value size of each non-default field. The
      // conditions must match both encode overloads exactly, because this size becomes the length
      // prefix when the message is nested. For example, statusTimeoutSec = 30 adds 2 bytes: one
      // for the tag-6 key and one for the varint. A value of -1 adds 11, because a negative int32
      // takes a 10-byte varint.
      override fun encodedSize(value: app.publish.PrivateRoomStatusMessage): Int {
        var size = value.unknownFields.size
        if (value.status != app.publish.ListContentBinding.PRIVATE_ROOM_STATUS_NONE) size += app.publish.ListContentBinding.ADAPTER.encodedSizeWithTag(1, value.status)
        if (value.statusUpdateAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.statusUpdateAt)
        if (value.statusTimeoutAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.statusTimeoutAt)
        if (value.action != app.publish.PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) size += app.publish.PrivateRoomAction.ADAPTER.encodedSizeWithTag(4, value.action)
        if (value.endReason != app.publish.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) size += app.publish.PrivateRoomEndReason.ADAPTER.encodedSizeWithTag(5, value.endReason)
        if (value.statusTimeoutSec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.statusTimeoutSec)
        if (value.endBy != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.endBy)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, so re-encoding a
      // decoded message places unrecognized data after the known fields.
      override fun encode(writer: ProtoWriter, value: app.publish.PrivateRoomStatusMessage) {
        if (value.status != app.publish.ListContentBinding.PRIVATE_ROOM_STATUS_NONE) app.publish.ListContentBinding.ADAPTER.encodeWithTag(writer, 1, value.status)
        if (value.statusUpdateAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.statusUpdateAt)
        if (value.statusTimeoutAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.statusTimeoutAt)
        if (value.action != app.publish.PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) app.publish.PrivateRoomAction.ADAPTER.encodeWithTag(writer, 4, value.action)
        if (value.endReason != app.publish.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) app.publish.PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 5, value.endReason)
        if (value.statusTimeoutSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.statusTimeoutSec)
        if (value.endBy != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.endBy)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output back to front, so the steps run in reverse. Writing
      // unknownFields first and tag 1 last yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: app.publish.PrivateRoomStatusMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.endBy != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.endBy)
        if (value.statusTimeoutSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.statusTimeoutSec)
        if (value.endReason != app.publish.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) app.publish.PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 5, value.endReason)
        if (value.action != app.publish.PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) app.publish.PrivateRoomAction.ADAPTER.encodeWithTag(writer, 4, value.action)
        if (value.statusTimeoutAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.statusTimeoutAt)
        if (value.statusUpdateAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.statusUpdateAt)
        if (value.status != app.publish.ListContentBinding.PRIVATE_ROOM_STATUS_NONE) app.publish.ListContentBinding.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      // Every local starts at the default the constructor uses, so an absent tag leaves that
      // default; forEachTag returns the bytes of the unknown fields it skipped or recorded.
      override fun decode(reader: ProtoReader): app.publish.PrivateRoomStatusMessage {
        var status: ListContentBinding = app.publish.ListContentBinding.PRIVATE_ROOM_STATUS_NONE
        var statusUpdateAt: Long = 0L
        var statusTimeoutAt: Long = 0L
        var action: PrivateRoomAction = app.publish.PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE
        var endReason: PrivateRoomEndReason = app.publish.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE
        var statusTimeoutSec: Int = 0
        var endBy: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is not an error. The number is kept as an
            // unknown varint under the same tag, and status keeps its previous value. Re-encoding
            // then writes that number back.
            1 -> try {
              status = app.publish.ListContentBinding.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats in the input, the later value overwrites the earlier one.
            2 -> statusUpdateAt = ProtoAdapter.INT64.decode(reader)
            3 -> statusTimeoutAt = ProtoAdapter.INT64.decode(reader)
            4 -> try {
              action = app.publish.PrivateRoomAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              endReason = app.publish.PrivateRoomEndReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> statusTimeoutSec = ProtoAdapter.INT32.decode(reader)
            7 -> endBy = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return app.publish.PrivateRoomStatusMessage(
          status = status,
          statusUpdateAt = statusUpdateAt,
          statusTimeoutAt = statusTimeoutAt,
          action = action,
          endReason = endReason,
          statusTimeoutSec = statusTimeoutSec,
          endBy = endBy,
          unknownFields = unknownFields
        )
      }

      // No declared field is marked as sensitive, so redaction only drops unknownFields and keeps
      // every known value.
      override fun redact(value: app.publish.PrivateRoomStatusMessage): app.publish.PrivateRoomStatusMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable; fixing serialVersionUID at 0 stops the JVM from computing a class
    // version from the class shape.
    private const val serialVersionUID: Long = 0L
  }
}

// Undoes the character shift applied to the embedded text: printable characters move back by 37 within a 94-character range.
private fun decodeShifted(encoded: String): String {
  // The output has the same length as the input, because each char maps to exactly one char.
  val chars = CharArray(encoded.length)
  for (index in encoded.indices) {
    var code = encoded[index].code
    // Only codes 33 through 127 are shifted; spaces, control characters and anything above 127
    // pass through unchanged.
    if (code <= 127 && code >= 33) {
      code -= 37
      var shifted = code % 94
      // Kotlin's % keeps the sign of the dividend, so a negative difference needs 94 added: code
      // 34 gives -3, then 91, then 124 after adding 33.
      if (shifted < 0) {
        shifted += 94
      }
      code = shifted + 33
    }
    chars[index] = code.toChar()
  }
  return String(chars)
}
