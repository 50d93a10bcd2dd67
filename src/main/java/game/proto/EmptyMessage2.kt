/*
 * A field-less Wire message whose content lives entirely in unknownFields, the raw bytes of each
 * tag the decoder met. ADAPTER reads every tag as unknown and writes the bytes back as they are,
 * so fields the server adds survive a round trip; equals, hashCode, copy and redact all deal only
 * in that ByteString.
 */
package game.proto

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
 * The game rank reply of the game service, carried as the server sends it.
 */
public class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    // Two instances are equal exactly when their unknown bytes match; two built with no bytes are
    // equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Stores the computed hash in the message's cached slot so later calls skip hashing the
      // bytes.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "EmptyMessage2{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): EmptyMessage2 = EmptyMessage2(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED,
      EmptyMessage2::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage2) {
        // The unknown bytes already hold their own tags and lengths, so they are written as one
        // block with no framing added.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage2 {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      // Redaction drops every retained byte, leaving a message that encodes to zero bytes.
      override fun redact(`value`: EmptyMessage2): EmptyMessage2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
