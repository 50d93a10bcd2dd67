package app.anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.call6.CallRechargeFragment;

/**
 * Follows a countdown animator. Mode 1 shows the seconds left (the animator's Integer value) in
 * a CallRechargeFragment's countText; TextResetAnimatorListener puts the text back at the end.
 */
public final class ModeListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int mode;

    public ModeListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (mode == 1) {
            TextView countText = ((CallRechargeFragment) target).countText;
            if (countText != null) {
                countText.setText(String.valueOf(animator.getAnimatedValue()));
            }
        }
    }
}
