/*
 * Numbers the game kinds 0 through 7 for the wire, with a companion ADAPTER and a fromValue lookup
 * by number.
 */
package game.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** The kind of game (its engine and provider); GameTypeAdapter maps the numbers back. */
enum class GameType(override val value: Int) : WireEnum {
    GAME_TYPE_NONE(0),
    GAME_TYPE_BS(1),
    GAME_TYPE_JG(2),
    GAME_TYPE_MIDDLE(3),
    GAME_TYPE_SOCIAL(4),
    GAME_TYPE_YOMI(5),
    GAME_TYPE_LINGXIAN(6),
    GAME_TYPE_LINGXIAN_CASUAL(7),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GameType> =
            GameTypeAdapter(ClassReference(GameType::class.java), Syntax.PROTO_3, GAME_TYPE_NONE) as ProtoAdapter<GameType>

        @JvmStatic
        fun fromValue(value: Int): GameType? = entries.firstOrNull { it.value == value }
    }
}
