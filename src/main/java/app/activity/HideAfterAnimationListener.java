/*
 * Animation listener that, when an animation ends, removes an attach-state listener from the
 * animated view and can also hide that view. The view is held weakly, so a view that has already
 * been collected is skipped without error.
 */
package app.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class HideAfterAnimationListener implements Animation.AnimationListener {
    public final boolean hideOnEnd;
    public final View.OnAttachStateChangeListener attachListener;
    public final WeakReference<View> viewRef;

    public HideAfterAnimationListener(ImageView imageView, boolean hideOnEnd, ClearAnimationListener clearAnimationListener) {
        this.hideOnEnd = hideOnEnd;
        this.attachListener = clearAnimationListener;
        // The weak reference keeps a pending animation from holding the view in memory.
        this.viewRef = new WeakReference<>(imageView);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = this.viewRef.get();
        if (view != null) {
            view.removeOnAttachStateChangeListener(this.attachListener);
        }
        if (this.hideOnEnd) {
            View hiddenView = this.viewRef.get();
            if (hiddenView != null) {
                // 4 is View.INVISIBLE: the view is hidden but still takes its layout space.
                hiddenView.setVisibility(4);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
