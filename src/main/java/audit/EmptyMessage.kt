/*
 * Models a proto3 message with no declared fields, so an instance only carries and round-trips
 * unrecognised bytes. ADAPTER reads every tag into unknownFields and writes those bytes back
 * unchanged. Equality and hashing depend only on those bytes.
 */
package audit

import app.strings.ReviewConfig
import androidx.appcompat.widget.DB
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from unknownFields on every call, without the cached slot the other messages use.
   * Equal instances still get the same hash.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always throws; no builder exists.
   */
  public override fun newBuilder(): Nothing {
    // Undo the character shift applied to the stored message text.
    val chars = CharArray(122)
    for (i in 0 until 122) {
      var code = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"
          .get(i).code
      if (code <= 127 && code >= 33) {
        code -= 37
        var shifted = code % 94
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    throw AssertionError(String(chars))
  }

  /**
   * The output ignores unknownFields. It is rebuilt on every call from a fixed 20-character string
   * through DB.hW and the lift-by-94 step.
   */
  public override fun toString(): String {
    // Undo the character shift applied to the stored text.
    val chars = CharArray(20)
    for (i in 0 until 20) {
      var code = "PmwxEyhmxViewsrViu!#".get(i).code
      if (code <= 127 && code >= 33) {
        var shifted = DB.hW(code, 33, 4, 94)
        if (shifted < 0) {
          shifted += 94
        }
        code = shifted + 33
      }
      chars[i] = code.toChar()
    }
    return String(chars)
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      ReviewConfig.decode("x}ti2ksskpietmw2gsq3etm2ehqmr2PmwxEyhmxViewsrViu"), 
      Syntax.PROTO_3, 
      null, 
      ReviewConfig.decode("etm3ehqmr2tvsxs")
    ) {
      // The size is only the unknown bytes, so an instance decoded from empty input measures 0.
      public override fun encodedSize(`value`: EmptyMessage): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      // With a single write, the forward and reverse encoders produce identical bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyMessage {
        // Passing readUnknownField as the handler keeps every tag, whatever its number.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Drops all carried bytes, leaving an instance that encodes to nothing.
      public override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
