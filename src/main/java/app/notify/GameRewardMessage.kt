/*
 * A Wire proto3 message with one optional field, tag 1, that holds a RoundBulletChats. The
 * companion ADAPTER sizes, writes, reads and redacts it. equals, hashCode and toString compare,
 * hash and print that field together with any unknown fields kept from decoding.
 */
package app.notify

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Pushed game reward notice: the round's reward bullet chats.
 */
class GameRewardMessage(
    val gameRewardBulletChat: game.proto.RoundBulletChats? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameRewardMessage, Nothing>(ADAPTER, unknownFields) {

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameRewardMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (gameRewardBulletChat != other.gameRewardBulletChat) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, where 0 means it has not been computed yet. With no
     * field set, for example, it becomes unknownFields.hashCode() times 37 plus 0, and a result of
     * exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (gameRewardBulletChat?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out, so an empty message prints as GameRewardMessage{}.
        if (gameRewardBulletChat != null) result += "gameRewardBulletChat=" + gameRewardBulletChat
        return result.joinToString(", ", "GameRewardMessage{", "}")
    }

    fun copy(gameRewardBulletChat: game.proto.RoundBulletChats? = this.gameRewardBulletChat, unknownFields: ByteString = this.unknownFields): GameRewardMessage =
        GameRewardMessage(gameRewardBulletChat, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameRewardMessage> = object : ProtoAdapter<GameRewardMessage>(
            FieldEncoding.LENGTH_DELIMITED, GameRewardMessage::class, null, Syntax.PROTO_3, null, null
        ) {
            // Must agree with encode: it counts the tagged field's size only when the field is
            // present, plus the raw unknown bytes.
            override fun encodedSize(value: GameRewardMessage): Int {
                var size = value.unknownFields.size
                if (value.gameRewardBulletChat != null) size += game.proto.RoundBulletChats.ADAPTER.encodedSizeWithTag(1, value.gameRewardBulletChat)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameRewardMessage) {
                if (value.gameRewardBulletChat != null) game.proto.RoundBulletChats.ADAPTER.encodeWithTag(writer, 1, value.gameRewardBulletChat)
                // Unknown fields are written after the known field, so fields this class does not
                // know survive decoding and encoding again.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GameRewardMessage {
                var gameRewardBulletChat: game.proto.RoundBulletChats? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one read
                        // wins.
                        1 -> gameRewardBulletChat = game.proto.RoundBulletChats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameRewardMessage(gameRewardBulletChat = gameRewardBulletChat, unknownFields = unknownFields)
            }

            // Redaction recurses into the nested message and drops all unknown fields.
            override fun redact(value: GameRewardMessage): GameRewardMessage = value.copy(
                gameRewardBulletChat = value.gameRewardBulletChat?.let { game.proto.RoundBulletChats.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
