package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of where a private room call is started (PrivateRoomCallScene on the wire, CallInvite.scene):
 * from a chat or from the private room list. The numbers are not seen; they follow the order of the names.
 */
enum class CallMode(override val value: Int) : WireEnum {
    PRIVATE_ROOM_CALL_SCENE_NONE(0),
    PRIVATE_ROOM_CALL_SCENE_IM(1),
    PRIVATE_ROOM_CALL_SCENE_PRIVATE_ROOM_LIST(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallMode> = object : EnumAdapter<CallMode>(
            CallMode::class, Syntax.PROTO_3, PRIVATE_ROOM_CALL_SCENE_NONE
        ) {
            override fun fromValue(value: Int): CallMode? = CallMode.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): CallMode? = entries.firstOrNull { it.value == value }
    }
}

/** The same protocol enum under the name its other callers use. */
typealias PrivateRoomCallScene = CallMode

/** The scene enum under the name the private room list uses. */
typealias CallScene = CallMode
