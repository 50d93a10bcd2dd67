/*
 * Models a protobuf message with no declared fields: whatever tags arrive are kept whole as
 * unknown bytes and written back unchanged. Equality, hashing and copy work only on that byte
 * string. The companion ADAPTER is how Wire reads and writes it, both on its own and as a
 * length-delimited field inside a parent.
 */
package app.live.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Pushed notice that the room's sidebar was used. Its observers read no field of it; the bytes are kept
 * as unknown fields.
 */
class LiveSidebarUse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveSidebarUse, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveSidebarUse) return false
        // Since no fields are declared, equality comes down to comparing the kept bytes.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The base class field caches the hash, and zero means it has not been computed yet.
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list stays empty, so the text is always LiveSidebarUse{}.
        return result.joinToString(", ", "LiveSidebarUse{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): LiveSidebarUse =
        LiveSidebarUse(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveSidebarUse> = object : ProtoAdapter<LiveSidebarUse>(
            FieldEncoding.LENGTH_DELIMITED, LiveSidebarUse::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: LiveSidebarUse): Int {
                // The encoded size equals the kept byte count, matching what encode writes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveSidebarUse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LiveSidebarUse {
                // Each tag is stored through readUnknownField, so re-encoding gives back the tags
                // that were read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveSidebarUse(unknownFields = unknownFields)
            }

            // Clearing the kept bytes leaves an empty message.
            override fun redact(value: LiveSidebarUse): LiveSidebarUse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
