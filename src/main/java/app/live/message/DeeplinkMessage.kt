/*
 * Holds one proto3 string field, deeplink at tag 1, and converts it to and from protobuf bytes
 * through the Wire ProtoAdapter kept in the companion. Instances are immutable and builders are
 * refused, so copy is the way to derive a changed message. Tags the decoder does not know are kept
 * as raw unknownFields bytes. Those bytes count toward equality and hashing and are written back
 * on encode, while redact drops them.
 */
package app.live.message

import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Deep link
 */
class DeeplinkMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val deeplink: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeeplinkMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
    throw AssertionError(shiftDecode("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeeplinkMessage) return false
    // Unknown bytes take part in equality, so two messages with the same deeplink but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode is a cache where 0 means not yet computed, so a hash that really comes out as
    // 0 is recomputed on every call. For unknown hash h and deeplink hash d the result is h*37 +
    // d.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringTable.ReviewConfig.decodeString("hiitpmroA") + sanitize(deeplink)
    return result.joinToString(
      StringTable.ReviewConfig.decodeString("0 "),
      StringTable.ReviewConfig.decodeString("LswxFsryw!"),
      StringTable.ReviewConfig.decodeString("#")
    )
  }

  fun copy(deeplink: String = this.deeplink, unknownFields: ByteString = this.unknownFields):
      DeeplinkMessage = DeeplinkMessage(deeplink, unknownFields)

  companion object {
    @JvmField val ADAPTER: ProtoAdapter<DeeplinkMessage> = object :
        ProtoAdapter<DeeplinkMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeeplinkMessage::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2LswxFsryw"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: DeeplinkMessage): Int {
        var size = value.unknownFields.size
        // Proto3 omits the default value, so an empty deeplink adds nothing. For "abc" with no
        // unknown fields, 1 tag byte, 1 length byte and 3 data bytes give 5.
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: DeeplinkMessage) {
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: DeeplinkMessage) {
        // ReverseProtoWriter fills from the end, so the steps run opposite to the forward encode.
        // Unknown bytes go first, and the final byte order matches.
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DeeplinkMessage {
        var deeplink: String = ""
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins. If tag 1 never
          // appears, deeplink stays empty.
          1 -> deeplink = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
        return DeeplinkMessage(deeplink = deeplink, unknownFields = unknownFields)
      }

      // Only unknown fields are removed, and deeplink is kept unchanged.
      override fun redact(value: DeeplinkMessage): DeeplinkMessage = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

// Reverses the character shift applied to obfuscated string literals.
private fun shiftDecode(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    // Only codes 33 to 127 are shifted back by 37 modulo 94, and others such as the space pass
    // through. For example, 'e' (101) gives 64, plus 33 is 97, which is 'a'.
    if (code <= 127 && code >= 33) {
      code -= 37
      var wrapped = code % 94
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
