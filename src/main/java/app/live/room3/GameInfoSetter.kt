/*
 * Callable that stores each received GameInfo as the party room view model's current game.
 */
package app.live.room3

import app.bag3.PartyRoomViewModel
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class GameInfoSetter(
    private val viewModel: PartyRoomViewModel
) : (GameInfo) -> Unit {

    override fun invoke(gameInfo: GameInfo) {
        viewModel.currentGame.value = gameInfo
    }
}
