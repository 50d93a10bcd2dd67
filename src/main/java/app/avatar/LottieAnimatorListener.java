/*
 * Tears down a Lottie animation view the first time its animation ends or repeats: it detaches all
 * listeners, cancels playback and hides the view through ViewUtils, while start and cancel events
 * are ignored.
 */
package app.avatar;

import android.animation.Animator;

import app.ui6.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimatorListener implements Animator.AnimatorListener {
    public final LottieAnimationView animatedView;

    public LottieAnimatorListener(LottieAnimationView animatedView) {
        this.animatedView = animatedView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        LottieAnimationView lottieAnimationView = this.animatedView;
        // Listeners are detached first, so this listener is no longer registered when
        // cancelAnimation runs.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.cancelAnimation();
        ViewUtils.setGone(lottieAnimationView);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        LottieAnimationView lottieAnimationView = this.animatedView;
        // A repeat is handled like an end, so a looping animation is stopped and hidden after its
        // first cycle.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.cancelAnimation();
        ViewUtils.setGone(lottieAnimationView);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
