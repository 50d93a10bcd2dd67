package app.live.ui4

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Runs when the cover has faded in over the preview: the preview beneath takes the same image, so
 * the next cover can fade in over it, and the next item is scheduled.
 */
class FadeInEndAction(
    private val holder: LivePreviewViewHolder,
    private val resource: Drawable,
    private val cover: ImageView,
) : Runnable {
    override fun run() {
        cover.alpha = 1f
        holder.previewView?.setImageDrawable(resource)
        holder.scheduleRefresh()
    }
}
