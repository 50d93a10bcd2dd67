package app.live.message

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the room kinds (com.syradex.lib.api.live.RoomType): a common live room, a chat
 * room, or none. Common is the identity value that the messages leave out.
 */
enum class RoomType(override val value: Int) : WireEnum {
    ROOM_TYPE_COMMON(0),
    ROOM_TYPE_CHAT(1),
    ROOM_TYPE_NONE(-1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomType> = object : EnumAdapter<RoomType>(
            RoomType::class, Syntax.PROTO_3, ROOM_TYPE_COMMON
        ) {
            override fun fromValue(value: Int): RoomType? = RoomType.fromValue(value)
        }

        /** The type of that value, or null for a value this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): RoomType? = entries.firstOrNull { it.value == value }
    }
}
