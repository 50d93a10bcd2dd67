/*
 * Holds the answer to the frame list call as raw bytes. With no declared fields, decode files
 * every tag under unknownFields, and both encoders write those bytes straight back, so a round
 * trip gives the same payload. Equality, hash and copy all rest on that one byte string.
 */
package app.proto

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
 * The list of current frames. No field of it is read in the app, so every field stays as an unknown field and is encoded again unchanged.
 */
public class RoomBundle(

  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomBundle, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling it always throws; a bundle is made only through its constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomBundle) return false
    if (unknownFields != other.unknownFields) return false

    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a byte string whose
    // hash is 0 is hashed again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()

      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()

    // There are no fields to list, so this always gives RoomBundle{}, whatever bytes the bundle
    // carries.
    return result.joinToString(prefix = "RoomBundle{", separator = ", ", postfix = "}")
  }

  public fun copy(

    unknownFields: ByteString = this.unknownFields,
  ): RoomBundle = RoomBundle(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomBundle> = object : ProtoAdapter<RoomBundle>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomBundle::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: RoomBundle): Int {
        var size = value.unknownFields.size

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomBundle) {

        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RoomBundle) {
        writer.writeBytes(value.unknownFields)

      }

      override fun decode(reader: ProtoReader): RoomBundle {

        val unknownFields = reader.forEachTag { tag ->
          when (tag) {

            else -> reader.readUnknownField(tag)
          }
        }
        return RoomBundle(
          unknownFields = unknownFields
        )
      }

      // Redacting swaps the bytes for an empty string, so a redacted bundle carries nothing and
      // encodes to zero bytes.
      override fun redact(`value`: RoomBundle): RoomBundle = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
