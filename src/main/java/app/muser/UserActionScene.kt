/*
 * Lists the features a counted user action can belong to, each with its protocol number. The Wire
 * adapter reads numbers through fromValue and takes USER_ACTION_SCENE_NONE, number 0, as the
 * proto3 default.
 */
package app.muser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The feature that a counted user action belongs to (UserActionConfig, UserActionSceneList). */
enum class UserActionScene(override val value: Int) : WireEnum {
    USER_ACTION_SCENE_NONE(0),
    USER_ACTION_SCENE_GIVE_BLUE_GEMS(1),
    USER_ACTION_SCENE_CALL_REBATE(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserActionScene> = object : EnumAdapter<UserActionScene>(
            UserActionScene::class, Syntax.PROTO_3, USER_ACTION_SCENE_NONE
        ) {
            override fun fromValue(value: Int): UserActionScene? = UserActionScene.fromValue(value)
        }

        /**
         * Scans the entries in order, and a number with no entry, such as 5, gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): UserActionScene? = entries.firstOrNull { it.value == value }
    }
}
