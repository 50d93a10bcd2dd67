/*
 * Carries a function entrance as an opaque message. No field is declared, so decode keeps every
 * tag through readUnknownField, and the resulting bytes are the whole content. Encoding writes
 * those bytes back, so a decode followed by an encode writes the same fields again. GameHomeLobby
 * reads and writes each entrance in its list through this ADAPTER.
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
 * A function entrance of the game lobby (the floating one, or one of the guide cards), carried as the server sends it.
 */
public class GameFunctionEntrance(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameFunctionEntrance, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameFunctionEntrance) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is stored in the base class's cache; if the bytes happen to hash to 0, the
      // value is recomputed on the next call.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GameFunctionEntrance{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): GameFunctionEntrance = GameFunctionEntrance(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GameFunctionEntrance> = object : ProtoAdapter<GameFunctionEntrance>(
      FieldEncoding.LENGTH_DELIMITED,
      GameFunctionEntrance::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GameFunctionEntrance): Int {
        // The size equals the length of the unknown bytes, so 5 kept bytes give 5; an enclosing
        // message adds its own tag and length prefix around them.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GameFunctionEntrance) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GameFunctionEntrance) {
        // With no declared fields, the reverse writer needs only the unknown bytes, so both encode
        // overloads write the same thing.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GameFunctionEntrance {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GameFunctionEntrance(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an instance equal to GameFunctionEntrance().
      override fun redact(`value`: GameFunctionEntrance): GameFunctionEntrance = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
