/*
 * Keeps the bullet-chat payload opaque: decode sends every tag to readUnknownField, and encode and
 * encodedSize use exactly the collected bytes. The ADAPTER overrides only the forward encode, so
 * writes through a ReverseProtoWriter take the base ProtoAdapter's behaviour.
 */
package game.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The bullet chats of a game round's rewards, handed to the game page. No field of it is read in the
 * app; the bytes are kept as unknown fields.
 */
class RoundBulletChats(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoundBulletChats, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoundBulletChats) return false
        // Equality rests on the payload bytes alone, so two instances holding the same bytes are
        // equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored nonzero hash is reused; 0 means not yet computed, so the hash is then taken
        // from the bytes and saved.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The positional arguments are separator, prefix and postfix, and since nothing is added
        // the result is always "RoundBulletChats{}".
        return result.joinToString(", ", "RoundBulletChats{", "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): RoundBulletChats =
        RoundBulletChats(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoundBulletChats> = object : ProtoAdapter<RoundBulletChats>(
            FieldEncoding.LENGTH_DELIMITED, RoundBulletChats::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: RoundBulletChats): Int {
                // The size is the byte count of the kept payload, so a 40-byte payload gives 40.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoundBulletChats) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RoundBulletChats {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoundBulletChats(unknownFields = unknownFields)
            }

            // Returns a copy with no unknown bytes, which drops the whole payload and leaves an
            // instance equal to RoundBulletChats().
            override fun redact(value: RoundBulletChats): RoundBulletChats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
