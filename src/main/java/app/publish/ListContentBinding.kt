package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a private room call's status (PrivateRoomStatus on the wire, PrivateRoomStatusMessage.status);
 * the numbers are those PrivateRoomMapper reads.
 */
enum class ListContentBinding(override val value: Int) : WireEnum {
    PRIVATE_ROOM_STATUS_NONE(0),
    PRIVATE_ROOM_STATUS_INIT(1),
    PRIVATE_ROOM_STATUS_RINGING(2),
    PRIVATE_ROOM_STATUS_CONNECTING(3),
    PRIVATE_ROOM_STATUS_ESTABLISHED(4),
    PRIVATE_ROOM_STATUS_LEAVE(5),
    PRIVATE_ROOM_STATUS_END(100),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListContentBinding> = object : EnumAdapter<ListContentBinding>(
            ListContentBinding::class, Syntax.PROTO_3, PRIVATE_ROOM_STATUS_NONE
        ) {
            override fun fromValue(value: Int): ListContentBinding? = ListContentBinding.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): ListContentBinding? = entries.firstOrNull { it.value == value }
    }
}
