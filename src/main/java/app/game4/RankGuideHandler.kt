/*
 * Shows the game rank guide dialog only when the info is non-null and isShow is true, then stores
 * true in PrefsStore under a fixed key.
 */
package app.game4

import app.fragment.PrefsStore
import app.live.ui3.GameRankGuideDialog
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.GameRankGuideInfo

class RankGuideHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val info = p1 as GameRankGuideInfo?
        if (info != null && info.isShow) {
            GameRankGuideDialog.showGameRankGuide(owner.requireActivity(), info, ReviewConfig.secureGrid("keqicpsff}"))
            // Written after the dialog is requested, so the flag records that the guide was shown.
            PrefsStore.put(true, ReviewConfig.secureGrid("wls{ihckeqicverockymhi"))
        }
    }
}
