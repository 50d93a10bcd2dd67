/*
 * Defines a proto3 message with no declared fields, whose Wire adapter treats every tag it reads
 * as unknown, so the message only carries those bytes through decode and encode. Equality and hash
 * depend solely on the unknown bytes, and redact yields an empty instance. Two file-private
 * helpers turn encoded literals into text, and toString returns a fixed text built by one of them.
 */
package app.live.message

import androidx.appcompat.widget.DB
import app.strings.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import java.io.IOException

/**
 * Message without fields.
 */
class EmptyMessage5(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage5, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new instances come only from the constructor or from decode.
   */
  override fun newBuilder(): Nothing =
    throw AssertionError(shiftDecode("Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage5) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call from the unknown bytes alone, with no cache in super.hashCode.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = shiftDecodeWrapped("MrzmxiEyhmirgiKmziWytivPygo}KmjxVwt!#")

  companion object {
    @JvmField val ADAPTER: ProtoAdapter<EmptyMessage5> = object : ProtoAdapter<EmptyMessage5>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage5::class, 
      StringTable.ReviewConfig.decodeString("x}ti2ksskpietmw2gsq3etm2pmzi2MrzmxiEyhmirgiKmziWytivPygo}KmjxVwt"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.ReviewConfig.decodeString("etm3pmzi2tvsxs")
    ) {
      override fun encodedSize(value: EmptyMessage5): Int {
        // The size is exactly the retained unknown bytes, so an empty instance encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: EmptyMessage5) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage5) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): EmptyMessage5 {
        // Every tag is handed to readUnknownField, so a decoded message re-encodes the same fields
        // it read.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage5(unknownFields = unknownFields)
      }

      override fun redact(value: EmptyMessage5): EmptyMessage5 = EmptyMessage5(unknownFields =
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

// Same character shift, with the modulo step done by DB.hW.
private fun shiftDecodeWrapped(encoded: String): String {
  val chars = CharArray(encoded.length)
  for (i in encoded.indices) {
    var code = encoded[i].code
    // Uses the same 33 to 127 range as shiftDecode, but the wrapped value comes from DB.hW. A
    // negative result is raised by 94, then 33 is added.
    if (code <= 127 && code >= 33) {
      var wrapped = DB.hW(code, 33, 4, 94)
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
