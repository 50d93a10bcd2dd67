package app.live.overlay;

import android.animation.ValueAnimator;

import com.syradex.lite.vibe.app.live.view.InfiniteHorizontalMarqueeRichTextView;

/**
 * Redraws the rich-text marquee on every animator frame, so its drawing follows the running
 * animation.
 */
public final class RichMarqueeInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InfiniteHorizontalMarqueeRichTextView f$0;

    public RichMarqueeInvalidateListener(InfiniteHorizontalMarqueeRichTextView infiniteHorizontalMarqueeRichTextView) {
        this.f$0 = infiniteHorizontalMarqueeRichTextView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.f$0.invalidate();
    }
}
