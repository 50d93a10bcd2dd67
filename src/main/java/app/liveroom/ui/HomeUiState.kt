package app.liveroom.ui

import app.live.model2.LiveModeItem
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

// ═══════════════════════════════════════════════════════════════
// UI State Data Classes
// ═══════════════════════════════════════════════════════════════

data class HomeUiState(
    val items: List<LiveModeItem>? = null,
    val recommendedGames: List<GameInfo>? = null,
    val liveGames: List<GameInfo>? = null,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val error: Boolean = false,
    val empty: Boolean = false,
    val offline: Boolean = false,
    val hasMore: Boolean = true,
    val loggedIn: Boolean = false,
    val ready: Boolean = false,
    val page: Int = 0,
    val title: String? = null,
    val message: String? = null,
)
