/*
 * A Wire message with nothing declared: each tag a decoded payload holds is stored raw in
 * unknownFields and written back out unchanged. The companion ADAPTER drives decoding, encoding
 * and sizing, while equals and hashCode look only at that ByteString, and redact clears it.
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
 * The game service's request for the game guide; it has no fields.
 */
public class EmptyMessage3(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; instances come from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage3) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is added to the list, so the output is EmptyMessage3{} even when unknown bytes were
    // read.
    return result.joinToString(prefix = "EmptyMessage3{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): EmptyMessage3 = EmptyMessage3(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
      FieldEncoding.LENGTH_DELIMITED,
      EmptyMessage3::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: EmptyMessage3): Int {
        // Equal to the byte count of unknownFields, since no declared field adds to it; an empty
        // message measures 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage3) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage3) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage3 {
        // The when has only an else branch, so every tag goes to readUnknownField and forEachTag
        // returns the collected bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage3(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyMessage3): EmptyMessage3 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
