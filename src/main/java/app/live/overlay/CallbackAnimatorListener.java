/*
 * Turns an Animator end event into a one-argument callback: when the animation ends, it logs and
 * passes Boolean.TRUE to the stored function.
 */
package app.live.overlay;

import android.animation.Animator;

import logging.Logger;
import app.live.ui5.ResumeIfPausedLambda;
import app.strings.ReviewConfig;

import kotlin.jvm.functions.Function1;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {
    public final Function1 callback;

    public CallbackAnimatorListener(ResumeIfPausedLambda resumeIfPausedLambda) {
        this.callback = resumeIfPausedLambda;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Logger.INSTANCE.d(ReviewConfig.decodeString("KiqFs|ErmqZmi{"), ReviewConfig.decodeString("tpe}QekmgErmq srIrh"));
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation also
        // reaches the callback with TRUE.
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
