/*
 * Represents a proto3 message that declares no fields, so whatever arrives is stored as raw
 * unknownFields and written back byte for byte by the companion ADAPTER. equals, hashCode,
 * encodedSize and encode each look only at that byte string, decode rebuilds an instance from it,
 * and redact strips it.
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
 * The player of a game round, carried as the server sends it.
 */
public class UserProfile(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Two profiles are equal exactly when their saved bytes are equal, since they hold no other
   * state.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserProfile) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Message's cached hash field uses 0 for not computed; the first call stores the bytes' hash,
   * and a hash that is itself 0 is recomputed every call.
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
   * The joined list is always empty, so this prints UserProfile{} for any content.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UserProfile{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): UserProfile = UserProfile(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
      FieldEncoding.LENGTH_DELIMITED,
      UserProfile::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      // The size is just the length of the kept bytes; for 12 saved bytes it is 12.
      override fun encodedSize(`value`: UserProfile): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserProfile) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UserProfile) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag returns the bytes gathered by readUnknownField for each tag, and every tag
      // lands in the else branch.
      override fun decode(reader: ProtoReader): UserProfile {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UserProfile(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UserProfile): UserProfile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
