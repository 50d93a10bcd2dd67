/*
 * Tears down a gift streamer view: it sets isActive, cancels the view's Glide load, hides the
 * view, then detaches it from its parent.
 */
package app.effects

import android.view.ViewGroup
import com.bumptech.glide.Glide
import app.core3.AppApplication
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.lib_commons.widget.GiftStreamerView
import FormatUtil.ExceptionLogger

class GiftStreamerCleaner(private val view: GiftStreamerView) : () -> Unit {

    override fun invoke() {
        view.isActive = true

        Glide.with(AppApplication.instance).apply {
            clear(view)
        }

        ViewUtils.setGone(view)

        // Removal runs only when the parent is a ViewGroup that still holds the view; any
        // exception is logged under a decoded tag instead of being thrown.
        try {
            (view.parent as? ViewGroup)?.let { group ->
                if (group.indexOfChild(view) != -1) {
                    group.removeView(view)
                }
            }
        } catch (e: Exception) {
            val tag = ReviewConfig.decodeString("KmjxWxvieqivZmi{")
            ExceptionLogger.log("gsyrxHs{r ivvsv>", StringBuilder(), e, tag)
        }
    }
}
