package app.decoration

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/** A user's online state as the server reports it (in a live room, on a mic seat). */
enum class UserOnlineStatus(override val value: Int) : WireEnum {
    USER_ONLINE_STATUS_NONE(0),
    USER_ONLINE_STATUS_INLIVE(1),
    USER_ONLINE_STATUS_INMIC(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserOnlineStatus> = object : EnumAdapter<UserOnlineStatus>(
            UserOnlineStatus::class, Syntax.PROTO_3, USER_ONLINE_STATUS_NONE
        ) {
            override fun fromValue(value: Int): UserOnlineStatus? = UserOnlineStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): UserOnlineStatus? = entries.firstOrNull { it.value == value }
    }
}
