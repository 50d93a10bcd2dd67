package app.live.mic2

import android.view.View
import com.syradex.lite.vibe.app.live.view.MicGameWonTipsView

/**
 * Releases one seat's tips view: hides it and stops its content animation, dropping the listener
 * first so no finish callback runs for it.
 */
class ReleaseTipsViewAction : (Int, MicGameWonTipsView) -> Unit {
    override fun invoke(position: Int, tipsView: MicGameWonTipsView) {
        tipsView.visibility = View.GONE
        val content: View = tipsView.contentLayout
        content.animation?.setAnimationListener(null)
        content.animation?.cancel()
        content.animation = null
    }

    companion object {
        @JvmField
        val INSTANCE = ReleaseTipsViewAction()
    }
}
