/*
 * When invoked with an id and a tips view, stops a tip that is still playing. It logs the id,
 * hides the view, then detaches and cancels its content layout's animation. A view that is not
 * playing is left as it is.
 */
package app.live.mic2

import android.view.View
import logging.Logger
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.live.view.MicGameWonTipsView
import unnamed.DebugLog

object MicGameTipHider : (Int, MicGameWonTipsView) -> Unit {
    override fun invoke(i: Int, view: MicGameWonTipsView) {
        if (view.isPlaying()) {
            val TAG = ReviewConfig.decodeString("VssqTevx}QmgVi{evhGsrxvsppiv")
            DebugLog.logWithValue("gpievErmq wxstErmqexmsr oi}A", StringBuilder(), i, Logger, TAG)
            view.visibility = View.GONE
            val content = view.contentLayout
            // The listener is cleared before cancel() because cancelling a running Android
            // Animation fires its end callback. The animation reference is dropped last.
            content.animation?.setAnimationListener(null)
            content.animation?.cancel()
            content.animation = null
        }
    }
}
