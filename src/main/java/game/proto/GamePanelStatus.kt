/*
 * Lists the panel stages with their wire numbers; the companion supplies the ADAPTER that reads
 * and writes them and fromValue for lookup by number.
 */
package game.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** The stage of a room game panel's round: playing, settling, showing the result. */
enum class GamePanelStatus(override val value: Int) : WireEnum {
    GAME_PANEL_STATUS_NONE(0),
    GAME_PANEL_STATUS_PLAY(1),
    GAME_PANEL_STATUS_SETTLE(2),
    GAME_PANEL_STATUS_RESULT(3),
    ;

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GamePanelStatus> =
            GamePanelStatusAdapter(ClassReference(GamePanelStatus::class.java), Syntax.PROTO_3, GAME_PANEL_STATUS_NONE) as ProtoAdapter<GamePanelStatus>

        @JvmStatic
        fun fromValue(value: Int): GamePanelStatus? = entries.firstOrNull { it.value == value }
    }
}
