package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the actions on a private room call (PrivateRoomAction on the wire). The numbers are
 * those PrivateRoomMapper reads; RING and BUSY, the callee's answers to a ring that the mapper does not
 * map, are not seen there and are numbered after the callee group (14, 15).
 */
enum class CallAction(override val value: Int) : WireEnum {
    PRIVATE_ROOM_ACTION_NONE(0),
    PRIVATE_ROOM_ACTION_PREPARE(1),
    PRIVATE_ROOM_ACTION_CANCEL(2),
    PRIVATE_ROOM_ACTION_ANSWER(11),
    PRIVATE_ROOM_ACTION_REJECT(12),
    PRIVATE_ROOM_ACTION_MISS(13),
    PRIVATE_ROOM_ACTION_RING(14),
    PRIVATE_ROOM_ACTION_BUSY(15),
    PRIVATE_ROOM_ACTION_BEGIN(21),
    PRIVATE_ROOM_ACTION_PAUSE(22),
    PRIVATE_ROOM_ACTION_RESUME(23),
    PRIVATE_ROOM_ACTION_HANGUP(100),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallAction> = object : EnumAdapter<CallAction>(
            CallAction::class, Syntax.PROTO_3, PRIVATE_ROOM_ACTION_NONE
        ) {
            override fun fromValue(value: Int): CallAction? = CallAction.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): CallAction? = entries.firstOrNull { it.value == value }
    }
}

/** The same protocol enum under the name its other callers use. */
typealias PrivateRoomAction = CallAction
