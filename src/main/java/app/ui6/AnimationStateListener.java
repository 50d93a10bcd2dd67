/*
 * Turns animation start and end events into calls of a single callback, passing 0 at start and 1
 * at end; repeats are ignored.
 */
package app.ui6;

import android.view.animation.Animation;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Helper class implementing AnimationListener with state callback.
 */
public final class AnimationStateListener implements Animation.AnimationListener {

    /**
     * Both start and end invoke this without a null check, so it must be non-null.
     */
    public final Function1<Integer, Unit> callback;

    public AnimationStateListener(Function1<Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.callback.invoke(1);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Empty
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.callback.invoke(0);
    }
}
