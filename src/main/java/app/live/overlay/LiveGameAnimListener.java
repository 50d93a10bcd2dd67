/*
 * When the live-game float animation ends, this stops the marquee on its text view and posts a
 * BackgroundTask for the same view to that text view's queue, so the follow-up runs later on the
 * UI thread. The other callbacks are empty.
 */
package app.live.overlay;

import android.animation.Animator;

import com.syradex.lite.vibe.app.live.view.LiveGameFloatAnimView;

import app.dispatch3.BackgroundTask;

public final class LiveGameAnimListener implements Animator.AnimatorListener {
    public final LiveGameFloatAnimView f$0;

    public LiveGameAnimListener(LiveGameFloatAnimView liveGameFloatAnimView) {
        this.f$0 = liveGameFloatAnimView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        LiveGameFloatAnimView view = this.f$0;
        // The marquee is turned off before posting, so the text is static by the time the posted
        // task runs.
        LiveGameFloatAnimView.getBinding(view).tvMarquee.setMarquee(false);
        LiveGameFloatAnimView.getBinding(view).tvMarquee.post(new BackgroundTask(view, 6));
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
