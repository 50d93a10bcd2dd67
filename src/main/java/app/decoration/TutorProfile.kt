/*
 * Wire message with one proto3 int64 field, age (tag 1), plus the raw bytes of fields it does not
 * know. The companion ADAPTER does all the encoding; encodedSize, both encoders and decode agree
 * on skipping age when it is 0, so a zero age and a missing one read back the same. Values are
 * read-only and copy makes changed versions.
 */
package app.decoration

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
 * The extended profile a user carries in the common types (its age).
 */
public class TutorProfile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val age: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TutorProfile, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are unavailable here; Kotlin code changes a value through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TutorProfile) return false
    // Unknown bytes take part in equality, so two profiles with the same age but different unread
    // fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (age != other.age) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the Message base field; 0 means not yet computed, so a hash that works
    // out to 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + age.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "age=$age"
    return result.joinToString(prefix = "TutorProfile{", separator = ", ", postfix = "}")
  }

  public fun copy(
    age: Long = this.age,
    unknownFields: ByteString = this.unknownFields,
  ): TutorProfile = TutorProfile(age, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TutorProfile> = object : ProtoAdapter<TutorProfile>(
      FieldEncoding.LENGTH_DELIMITED,
      TutorProfile::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: TutorProfile): Int {
        var size = value.unknownFields.size
        // Key byte plus varint: age 5 costs 2 bytes, while any negative age costs 11, because
        // int64 varints of negative values take 10 bytes.
        if (value.age != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.age)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TutorProfile) {
        if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.age)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TutorProfile) {
        // The reverse writer fills its output from the end, so writing unknown bytes first here
        // puts them after age, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.age)
      }

      override fun decode(reader: ProtoReader): TutorProfile {
        var age: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the later value overwrites the earlier one.
            1 -> age = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TutorProfile(
          age = age,
          unknownFields = unknownFields
        )
      }

      // Age is kept; only the unknown bytes are dropped.
      override fun redact(`value`: TutorProfile): TutorProfile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
