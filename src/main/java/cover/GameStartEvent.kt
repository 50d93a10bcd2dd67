package cover

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

/**
 * Bus event that opens a room game: posted with the game's config once it has loaded
 * (GameConfigCallback), handled by LiveGameFragment2, which shows the game from the given source.
 */
class GameStartEvent(val info: GameInfo, val config: LiveGameConfig?, val source: String?)
