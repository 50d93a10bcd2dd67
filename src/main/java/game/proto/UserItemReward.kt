/*
 * Wraps one proto3 message with no declared fields: every tag read from the wire is kept verbatim
 * in unknownFields, and the companion ADAPTER writes those bytes back unchanged. Equality, the
 * hash and the encoded size all derive from that one byte string, so an instance carries the
 * server's data without reading any of it.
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
 * One entry of a game's profit messages, carried as the server sends it.
 */
public class UserItemReward(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserItemReward, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserItemReward) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The byte string's hash is cached in Message's field, where 0 means not yet computed, so a hash
   * of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * No known fields exist, so the text is always UserItemReward{} whatever bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UserItemReward{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): UserItemReward = UserItemReward(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserItemReward> = object : ProtoAdapter<UserItemReward>(
      FieldEncoding.LENGTH_DELIMITED,
      UserItemReward::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: UserItemReward): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserItemReward) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UserItemReward) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to readUnknownField, which keeps it for forEachTag to return as the
      // unknown bytes, so re-encoding reproduces what was read.
      override fun decode(reader: ProtoReader): UserItemReward {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UserItemReward(
          unknownFields = unknownFields
        )
      }

      // With the unknown bytes dropped, the redacted copy is an empty message.
      override fun redact(`value`: UserItemReward): UserItemReward = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
