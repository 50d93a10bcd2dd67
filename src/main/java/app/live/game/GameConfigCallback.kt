/*
 * Passes a non-null game config, together with the captured GameInfo, to
 * LiveGameFragment2.showGame; a null config shows nothing.
 */
package app.live.game

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

class GameConfigCallback(private val fragment: LiveGameFragment2, private val info: GameInfo) :
  (LiveGameConfig?) -> Unit {
  override fun invoke(sigma: LiveGameConfig?) {
    if (sigma != null) {
      fragment.showGame(info, sigma)
    }
  }
}
