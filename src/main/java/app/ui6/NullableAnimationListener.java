package app.ui6;

import android.view.animation.Animation;

import functions.Functions;

import base.Unit;

/**
 * Helper class implementing AnimationListener with nullable callback.
 * Only calls callback if provided.
 */
public final class NullableAnimationListener implements Animation.AnimationListener {

    public final Functions<Integer, Unit> callback;

    public NullableAnimationListener(Functions<? super Integer, Unit> callback) {
        // The unchecked cast holds because only Integer values 0 and 1 are passed.
        this.callback = (Functions<Integer, Unit>) callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        Functions<Integer, Unit> callback = this.callback;

        // A null callback makes this listener a no-op. End reports 1 and start reports 0, the same
        // codes as AnimationStateListener.
        if (callback != null) {
            callback.invoke(1);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Empty
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        Functions<Integer, Unit> callback = this.callback;

        if (callback != null) {
            callback.invoke(0);
        }
    }
}
