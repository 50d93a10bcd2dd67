/*
 * Holds a single 64-bit anchorUid as an immutable proto3 message and supplies the adapter that
 * sizes, writes, reads and redacts it. A value goes from the constructor through ADAPTER.encode to
 * bytes. It comes back through ADAPTER.decode, which keeps unrecognized tags in unknownFields so
 * they survive a later re-encode. A zero anchorUid is never written, so decoding empty input
 * yields anchorUid 0. Builders are not supported, so copy is the way to derive a changed instance.
 */
package app.game.anchor

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AnchorUidMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anchorUid",
    schemaIndex = 0,
  )
  val anchorUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorUidMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy; the message text is produced by
   * decodeShifted only when the throw happens.
   */
  override fun newBuilder(): Nothing = throw AssertionError(decodeShifted(
      "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorUidMessage) return false
    // unknownFields is compared too, so two messages with the same anchorUid but different
    // unrecognized tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (anchorUid != other.anchorUid) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
   * whose real hash is 0 recomputes it on every call but still returns the same value.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchorUid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += ReviewConfig.decode("erglsvcymhA") + anchorUid
    return result.joinToString(separator = ReviewConfig.decode("0 "),
        prefix = ReviewConfig.decode("GligoMrPmziJspps{KymhiViu!"),
        postfix = ReviewConfig.decode("#"))
  }

  fun copy(anchorUid: Long = this.anchorUid, unknownFields: ByteString = this.unknownFields):
      AnchorUidMessage = AnchorUidMessage(anchorUid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnchorUidMessage> = object : ProtoAdapter<AnchorUidMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnchorUidMessage::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2{mwlkmjx2GligoMrPmziJspps{KymhiViu"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3{mwlckmjx2tvsxs")
    ) {
      override fun encodedSize(`value`: AnchorUidMessage): Int {
        var size = value.unknownFields.size
        // Zero is skipped here and in both encode methods, so the size counts exactly the bytes
        // encode writes.
        if (value.anchorUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.anchorUid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnchorUidMessage) {
        if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchorUid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output back to front, so unknownFields is written first to
      // end up last, mirroring the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AnchorUidMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchorUid)
      }

      override fun decode(reader: ProtoReader): AnchorUidMessage {
        var anchorUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> anchorUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorUidMessage(
          anchorUid = anchorUid,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; anchorUid is kept as is.
      override fun redact(`value`: AnchorUidMessage): AnchorUidMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

// Shifts each printable ASCII character back by four places, wrapping within the printable range.
private fun decodeShifted(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    if (code <= 127 && code >= 33) {
      // Subtracting 37, reducing mod 94 and adding 33 nets a shift of minus four inside 33..126;
      // for example, code 34 gives -3, which wraps to 91, and the result is 124. Codes below 33
      // pass through unchanged.
      code -= 37
      var wrapped = code % 94
      // Kotlin's % keeps the sign of the dividend, so a negative remainder needs 94 added to land
      // in 0..93.
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
