/*
 * Animator update listener that invalidates the infinite marquee text view on every animation
 * frame, so each frame redraws the text at the animator's current value.
 */
package app.live.overlay;

import android.animation.ValueAnimator;

import com.syradex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeTextView;

public final class MarqueeTextInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfiniteHorizontalMarqueeTextView f$0;

    public MarqueeTextInvalidateListener(InfiniteHorizontalMarqueeTextView infiniteHorizontalMarqueeTextView) {
        this.f$0 = infiniteHorizontalMarqueeTextView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.f$0.invalidate();
    }
}
