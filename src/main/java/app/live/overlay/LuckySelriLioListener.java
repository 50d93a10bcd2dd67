/*
 * When the lucky-gift float animation ends, this stops the marquee on its text view, then queues
 * an IndexedRunnable for that view on the text view, so the follow-up runs later on the UI thread.
 * Cancel, repeat and start do nothing.
 */
package app.live.overlay;

import android.animation.Animator;

import com.syradex.lite.vibe.app.live.view.LuckyGiftFloatAnimView;

import tasks.IndexedRunnable;

public final class LuckySelriLioListener implements Animator.AnimatorListener {
    public final LuckyGiftFloatAnimView f$0;

    public LuckySelriLioListener(LuckyGiftFloatAnimView luckyGiftFloatAnimView) {
        this.f$0 = luckyGiftFloatAnimView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        LuckyGiftFloatAnimView view = this.f$0;
        // Stopping the marquee comes first, so the posted task never runs while the text is still
        // scrolling.
        LuckyGiftFloatAnimView.getBinding(view).tvMarquee.setMarquee(false);
        LuckyGiftFloatAnimView.getBinding(view).tvMarquee.post(new IndexedRunnable(view, 5));
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
