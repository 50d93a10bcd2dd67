/*
 * Carries one string, notify_ent_key, as tag 1 of a proto3 message and converts it through
 * ADAPTER. An empty notify_ent_key is not written, and input without tag 1 decodes to an empty
 * one, so the two cannot be told apart. Unknown tags are held in unknownFields and written after
 * the key.
 */
package com.syradex.lib.cproxy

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
 * The key push of the connection proxy: the key that the pushes on this url are encrypted with (NotifyDispatcher).
 */
public class Notify(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val notify_ent_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Notify, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Notify) return false
    if (unknownFields != other.unknownFields) return false
    // The key is compared after the unknown bytes, so extra unread tags alone make two messages
    // unequal.
    if (notify_ent_key != other.notify_ent_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknownFields hashing to h and the key to k, the cached result is h * 37 + k,
      // wrapping on overflow.
      result = result * 37 + notify_ent_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // toString prints the key itself, so any log of this message contains it.
    result += "notify_ent_key=${notify_ent_key}"
    return result.joinToString(prefix = "Notify{", separator = ", ", postfix = "}")
  }

  public fun copy(
    notify_ent_key: String = this.notify_ent_key,
    unknownFields: ByteString = this.unknownFields,
  ): Notify = Notify(notify_ent_key, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Notify> = object : ProtoAdapter<Notify>(
      FieldEncoding.LENGTH_DELIMITED,
      Notify::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: Notify): Int {
        var size = value.unknownFields.size
    // A key of n ASCII characters, n under 128, adds 1 + 1 + n bytes; 128 or more bytes need a
    // two-byte length varint.
    if (value.notify_ent_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.notify_ent_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Notify) {
        if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_ent_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Notify) {
        writer.writeBytes(value.unknownFields)
        // With one field, reverse order only means writing the unknown bytes before the key so
        // they end up after it.
        if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_ent_key)
      }

      override fun decode(reader: ProtoReader): Notify {
    var notify_ent_key: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // A repeated tag 1 leaves the last key read.
          1 -> notify_ent_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Notify(
          notify_ent_key = notify_ent_key,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the key itself is kept in the redacted copy.
      override fun redact(`value`: Notify): Notify = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
