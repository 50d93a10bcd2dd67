/*
 * Shows the game rank guide dialog on the host activity when guide info arrives with isShow set,
 * then stores true under a preference key. Null info, or isShow false, does nothing.
 */
package app.live.game

import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.live.ui3.GameRankGuideDialog
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.GameRankGuideInfo

class RankGuideHandler(private val network: LiveGameFragment3) : (GameRankGuideInfo?) -> Unit {
  override fun invoke(sigma: GameRankGuideInfo?) {
    if (sigma != null && sigma.isShow) {
      val activity = network.host
      if (!DeviceUtils.isValidActivity(activity)) {
        GameRankGuideDialog.showGameRankGuide(
          activity,
          sigma,
          ReviewConfig.decodeString("keqictevx}cvssq")
        )
        val key = ReviewConfig.decodeString("wls{ihckeqicverockymhi")
        PrefsStore.put(true, key)
      }
    }
  }
}
