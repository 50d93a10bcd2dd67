package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of why a private room call ended (PrivateRoomEndReason on the wire): client reasons
 * 0-7 and 99, server reasons from 101; the numbers are those PrivateRoomMapper reads.
 */
enum class CallEndReason(override val value: Int) : WireEnum {
    PRIVATE_ROOM_END_REASON_NONE(0),
    PRIVATE_ROOM_END_REASON_CLIENT_CANCEL(1),
    PRIVATE_ROOM_END_REASON_CLIENT_REJECT(2),
    PRIVATE_ROOM_END_REASON_CLIENT_MISS(3),
    PRIVATE_ROOM_END_REASON_CLIENT_HANGUP(4),
    PRIVATE_ROOM_END_REASON_CLIENT_AGORA(5),
    PRIVATE_ROOM_END_REASON_CLIENT_WAIT_TIMEOUT(6),
    PRIVATE_ROOM_END_REASON_CLIENT_KILL_PROCESS(7),
    PRIVATE_ROOM_END_REASON_CLIENT_OTHER(99),
    PRIVATE_ROOM_END_REASON_SERVER_BALANCE_NOT_ENOUGH(101),
    PRIVATE_ROOM_END_REASON_SERVER_INIT_TIMEOUT(102),
    PRIVATE_ROOM_END_REASON_SERVER_RINGING_TIMEOUT(103),
    PRIVATE_ROOM_END_REASON_SERVER_CONNECTING_TIMEOUT(104),
    PRIVATE_ROOM_END_REASON_SERVER_HEARTBEAT_TIMEOUT(105),
    PRIVATE_ROOM_END_REASON_SERVER_1V1_TIMEOUT(106),
    PRIVATE_ROOM_END_REASON_SERVER_NOT_IN_ROOM_NOT_1V1(107),
    PRIVATE_ROOM_END_REASON_SERVER_CALLER_HEARTBEAT_TIMEOUT(108),
    PRIVATE_ROOM_END_REASON_SERVER_CALLEE_HEARTBEAT_TIMEOUT(109),
    PRIVATE_ROOM_END_REASON_SERVER_CALLEE_BUSY(110),
    PRIVATE_ROOM_END_REASON_SERVER_RINGING_NOTIFY_LOST(111),
    PRIVATE_ROOM_END_REASON_SERVER_UNKNOWN_CHARGE_SOURCE(130),
    PRIVATE_ROOM_END_REASON_SERVER_BEGIN_CHARGE_FAIL(131),
    PRIVATE_ROOM_END_REASON_SERVER_MINUTE_CHARGE_FAIL(132),
    PRIVATE_ROOM_END_REASON_SERVER_NOT_ENOUGH_COINS(133),
    PRIVATE_ROOM_END_REASON_SERVER_HEARTBEAT_CHECK_ABNORMAL(140),
    PRIVATE_ROOM_END_REASON_SERVER_OTHER(199),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallEndReason> = object : EnumAdapter<CallEndReason>(
            CallEndReason::class, Syntax.PROTO_3, PRIVATE_ROOM_END_REASON_NONE
        ) {
            override fun fromValue(value: Int): CallEndReason? = CallEndReason.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): CallEndReason? = entries.firstOrNull { it.value == value }
    }
}

/** The same protocol enum under the name its other callers use. */
typealias PrivateRoomEndReason = CallEndReason
