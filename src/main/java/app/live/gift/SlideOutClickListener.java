/*
 * Moves a container along Y by slideDistance in 150 ms and dismisses the presenter's rank dialog
 * when the slide ends. The button stays blocked for 600 ms, so taps during the slide are ignored.
 */
package app.live.gift;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SlideOutClickListener implements View.OnClickListener {

    public final View button;

    public final float slideDistance;

    public final CoinsRankPresenter owner;

    public final ConstraintLayout container;

    @Override
    public final void onClick(View it) {
        View button = this.button;
        button.setClickable(false);
        Property property = View.TRANSLATION_Y;
        // The animation always starts from 0, so it begins at the container's laid-out position
        // whatever its current offset.
        float[] values = {0.0F, slideDistance};
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, property, values).setDuration(150L);
        animator.addListener(new DismissOnAnimationEnd(owner));
        animator.start();
        button.postDelayed(new DelayedEnableRunnable(button), 600L);
    }

    public SlideOutClickListener(View view, ConstraintLayout constraintLayout, float distance,
                                 CoinsRankPresenter coinsRankPresenter) {
        button = view;
        container = constraintLayout;
        slideDistance = distance;
        owner = coinsRankPresenter;
    }
}
