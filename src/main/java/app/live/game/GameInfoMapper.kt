/*
 * Builds a GameInfo from the Promotion's current game and reports it through
 * LiveGameFragment3.reportGameEntry. type.value becomes gameMode and displayRatio becomes
 * safeRatio. The callback argument is never read, and nothing is reported when the Promotion has
 * no game.
 */
package app.live.game

import app.game.notify.Promotion
import game.proto.GameInfo2
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

class GameInfoMapper(
  private val gameRef: Promotion,
  private val promFragment: LiveGameFragment3
) : (GameInfo2?) -> Unit {
  override fun invoke(sigma: GameInfo2?) {
    gameRef.getGameInfo()?.let { info ->
      val gameInfo = GameInfo(
        gameId = info.id,
        gameName = info.name,
        gameUrl = info.url,
        gameMode = info.type.value,
        displayMode = info.displayMode,
        safeRatio = info.displayRatio
      )
      promFragment.reportGameEntry(gameInfo)
    }
  }
}
