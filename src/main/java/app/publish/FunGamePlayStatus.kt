package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a fun game's play status (FunGameRoomInvite). Only the identity value is named in the
 * app.
 */
enum class FunGamePlayStatus(override val value: Int) : WireEnum {
    FUN_GAME_PLAY_STATUS_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FunGamePlayStatus> = object : EnumAdapter<FunGamePlayStatus>(
            FunGamePlayStatus::class, Syntax.PROTO_3, FUN_GAME_PLAY_STATUS_NONE
        ) {
            override fun fromValue(value: Int): FunGamePlayStatus? = FunGamePlayStatus.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): FunGamePlayStatus? = entries.firstOrNull { it.value == value }
    }
}
