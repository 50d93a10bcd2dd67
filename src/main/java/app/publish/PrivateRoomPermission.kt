package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a user's private room permission (UserRoomPermission): none, or the normal one that
 * shows the private room tab.
 * The numbers are not seen: the identity value (the messages' default) is 0 and the others follow it.
 */
enum class PrivateRoomPermission(override val value: Int) : WireEnum {
    PRIVATE_ROOM_PERMISSION_NONE(0),
    PRIVATE_ROOM_PERMISSION_NORMAL(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomPermission> = object : EnumAdapter<PrivateRoomPermission>(
            PrivateRoomPermission::class, Syntax.PROTO_3, PRIVATE_ROOM_PERMISSION_NONE
        ) {
            override fun fromValue(value: Int): PrivateRoomPermission? = PrivateRoomPermission.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): PrivateRoomPermission? = entries.firstOrNull { it.value == value }
    }
}
