/*
 * Handles a tap on a game item, and a null item is ignored. Otherwise it asks the fragment's view
 * model for details, reports an event keyed by the game id, then launches the game room.
 */
package app.game4

import app.experience.GameRoomActivity
import app.strings.ReviewConfig
import game.proto.GameInfo2

class GameItemClickHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val game = p1 as GameInfo2?
        if (game != null) {
            owner.viewModel.fetchDetail(game.id)

            GameWallFragment2.reportEvent(game.id, ReviewConfig.secureGrid("gexiksv}"))

            //create entry activity
            GameRoomActivity.Launcher.start(owner.requireActivity(), game.url, game.type.value, game.name, game.id, ReviewConfig.secureGrid("q}ckeqi"))
        }
    }
}
