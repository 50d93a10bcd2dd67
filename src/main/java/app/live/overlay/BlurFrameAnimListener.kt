package app.live.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.syradex.lite.vibe.app.live.view.BlurFrameLayout

/**
 * The end of [BlurFrameLayout.animateTranslationY]'s slide: a slide out (isMe) hands the swipe's
 * direction to the layout's scrollAction, which switches the room, and puts the image back in
 * place for the next one; a slide back to 0 needs nothing more. A cancelled slide ends nothing.
 */
class BlurFrameAnimListener(
    private val isMe: Boolean,
    private val layout: BlurFrameLayout,
    private val direction: String
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled || !isMe) return
        layout.iv.translationY = 0f
        layout.scrollAction?.invoke(direction)
    }
}
