/*
 * Copies a ValueAnimator's current value into a ProgressBar's secondary progress on every update.
 * The animator must produce Integer values, or the cast throws ClassCastException.
 */
package app.guide;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

public final class SecondaryProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        this.progressBar.setSecondaryProgress(value);
    }

    public SecondaryProgressListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
