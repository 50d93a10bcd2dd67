package app.live.games

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import app.live.roomkey.RoomKey
import app.liveroom.ui.RoomModeOption

/**
 * 遊戲清單狀態。
 */
data class GameListState(
    val sections: List<RoomModeOption> = emptyList(),
    val banner: RoomModeOption? = null,
    val games: List<GameInfo> = emptyList(),
    val highlight: GameInfo? = null,
    val filters: List<RoomKey> = emptyList(),
    val selectedFilter: RoomKey? = null,
    val showRetry: Boolean = true,
    val query: String = "",
)
