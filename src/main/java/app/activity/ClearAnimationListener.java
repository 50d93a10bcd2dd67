package app.activity;

import android.view.View;

/**
 * Stops a running animation when its view leaves the window; HideAfterAnimationListener removes it
 * again once the animation has ended.
 */
public final class ClearAnimationListener implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.clearAnimation();
    }
}
