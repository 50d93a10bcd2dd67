/*
 * Animator update listener that invalidates the horizontal marquee image-text view on every frame,
 * so the view is redrawn as the animator's value changes.
 */
package app.live.overlay;

import android.animation.ValueAnimator;

import com.syradex.lite.vibe.app.live.view.HorizontalMarqueeImageTextView;

public final class MarqueeInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HorizontalMarqueeImageTextView f$0;

    public MarqueeInvalidateListener(HorizontalMarqueeImageTextView horizontalMarqueeImageTextView) {
        this.f$0 = horizontalMarqueeImageTextView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.f$0.invalidate();
    }
}
