package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of the fun games a private room call can play (the guessing game).
 * The numbers are not seen: the identity value (the messages' default) is 0 and the others follow it.
 */
enum class FunGamePlayType(override val value: Int) : WireEnum {
    FUN_GAME_PLAY_TYPE_NONE(0),
    FUN_GAME_PLAY_TYPE_GUESS(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FunGamePlayType> = object : EnumAdapter<FunGamePlayType>(
            FunGamePlayType::class, Syntax.PROTO_3, FUN_GAME_PLAY_TYPE_NONE
        ) {
            override fun fromValue(value: Int): FunGamePlayType? = FunGamePlayType.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): FunGamePlayType? = entries.firstOrNull { it.value == value }
    }
}
