/*
 * Plain holder with no Gson names that pairs a room's id and name with game details.
 */
package app.live.model2

import app.audit.EvnoTorState
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * game and payload stay null unless they are passed in.
 */
data class GameRoomInfo(
    val roomId: String? = "",
    val roomName: String? = "",
    val game: GameInfo? = null,
    val payload: EvnoTorState? = null
)
