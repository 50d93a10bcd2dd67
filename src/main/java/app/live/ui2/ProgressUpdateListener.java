/*
 * Counts a swipe card's two progress indicators down while an Integer ValueAnimator runs. Each
 * indicator is set to the progress bar's max minus the animated value.
 */
package app.live.ui2;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import app.binding2.SwipeCardBinding;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public ProgressUpdateListener(SwipeCardBinding swipeCardBinding) {
        this.binding = swipeCardBinding;
    }

    public final SwipeCardBinding binding;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = (Integer) animator.getAnimatedValue();
        SwipeCardBinding b = this.binding;
        ProgressBar b2 = b.progress;
        // With max 1000 and value 250, both the spinner and the bar are set to 750; the spinner
        // uses the bar's max, not its own.
        int n = b2.getMax() - i;
        b.spinner.setProgress(n);
        b2.setProgress(b2.getMax() - i);
    }
}
