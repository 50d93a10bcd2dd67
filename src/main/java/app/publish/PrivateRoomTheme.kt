package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a private room's theme; the numbers are those PrivateRoomMapper maps both ways.
 */
enum class PrivateRoomTheme(override val value: Int) : WireEnum {
    PRIVATE_ROOM_THEME_NONE(0),
    PRIVATE_ROOM_THEME_MAKE_FRIENDS(1),
    PRIVATE_ROOM_THEME_SHARE_FEELINGS(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomTheme> = object : EnumAdapter<PrivateRoomTheme>(
            PrivateRoomTheme::class, Syntax.PROTO_3, PRIVATE_ROOM_THEME_NONE
        ) {
            override fun fromValue(value: Int): PrivateRoomTheme? = PrivateRoomTheme.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): PrivateRoomTheme? = entries.firstOrNull { it.value == value }
    }
}
