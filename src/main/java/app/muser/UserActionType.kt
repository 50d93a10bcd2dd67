/*
 * Numbers each kind of counted user action for the protocol. The Wire adapter maps numbers back
 * through the companion's fromValue and uses USER_ACTION_NONE, number 0, as the proto3 default.
 */
package app.muser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Which user action a UserActionConfig counts. */
enum class UserActionType(override val value: Int) : WireEnum {
    USER_ACTION_NONE(0),
    USER_ACTION_APP_STAY_MINUTES(1),
    USER_ACTION_FIRST_GAME_TAB_CLICK(2),
    USER_ACTION_RECHARGE_POP_TIMES(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserActionType> = object : EnumAdapter<UserActionType>(
            UserActionType::class, Syntax.PROTO_3, USER_ACTION_NONE
        ) {
            override fun fromValue(value: Int): UserActionType? = UserActionType.fromValue(value)
        }

        /**
         * Searches the entries by number, and an unlisted number such as 9 returns null.
         */
        @JvmStatic
        fun fromValue(value: Int): UserActionType? = entries.firstOrNull { it.value == value }
    }
}
