/*
 * Forwards animation start and end to an optional callback, passing 0 at start and 1 at end, and
 * ignores repeats; with a null callback every event does nothing.
 */
package app.ui6;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Helper class implementing AnimationListener with nullable callback.
 * Only calls callback if provided.
 */
public final class NullableAnimationListener implements Animation.AnimationListener {

    public final Function1<Integer, Unit> callback;

    public NullableAnimationListener(Function1<? super Integer, Unit> callback) {
        // The cast from a Function1 of super Integer to one of Integer is unchecked but is erased
        // at run time, and the listener only ever passes Integer values.
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        Function1<Integer, Unit> callback = this.callback;

        if (callback != null) {
            // End is reported as 1, matching AnimationStateListener.
            callback.invoke(1);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Empty
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        Function1<Integer, Unit> callback = this.callback;

        if (callback != null) {
            // Start is reported as 0.
            callback.invoke(0);
        }
    }
}
