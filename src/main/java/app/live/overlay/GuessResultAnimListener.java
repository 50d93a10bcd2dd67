/*
 * When the guess-game result animation finishes, this swaps the animation view out for the result
 * view, marks the bound item as no longer running, and logs the position and item. The other
 * animator callbacks do nothing.
 */
package app.live.overlay;

import android.animation.Animator;

import com.syradex.lite.vibe.app.live.view.GuessGameResultView;

import logging.Logger;
import app.feed.items.CounterItem;
import app.strings.ReviewConfig;
import app.ui6.ViewUtils;

public final class GuessResultAnimListener implements Animator.AnimatorListener {
    public final GuessGameResultView f$0;

    public GuessResultAnimListener(GuessGameResultView guessGameResultView) {
        this.f$0 = guessGameResultView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        GuessGameResultView view = this.f$0;
        ViewUtils.gone(view.getBinding().animView);
        ViewUtils.visible(view.getBinding().resultView);
        CounterItem item = view.getItem();
        // The view may have no item bound, in which case only the views are switched. Clearing
        // running on a non-null item lets other code see that the animation is over.
        if (item != null) {
            item.running = false;
        }
        Logger.INSTANCE.d(ReviewConfig.decodeString("KyiwwKeqiViwypxZmi{"),
                ReviewConfig.decodeString("srIrh tswmxmsr>") + view.getPosition() + ReviewConfig.decodeString(" mxiqA") + view.getItem());
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
