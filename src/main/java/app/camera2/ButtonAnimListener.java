/*
 * One listener class serves two animations. The mode chosen in the constructor decides how each
 * frame's animated value is read and which type target is cast to. A mismatched target and mode
 * therefore fails with ClassCastException on the first frame.
 */
package app.camera2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.luck.picture.lib.camera.view.CaptureButton;

// Mode 0 drives an AnimationState; any other mode updates a CaptureButton's animated value.
public final class ButtonAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;

    public ButtonAnimListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                AnimationState animationState = (AnimationState)obj;
                // Mode 0 expects an animator that produces Integer values.
                int intValue = ((Integer)valueAnimator.getAnimatedValue()).intValue();
                // ready works as a latch: values 0 or 1 arm it, and the first value above 30
                // starts the AnimatorSet and disarms it. For example, values 0, 12, 31, 45 start
                // the set only at 31.
                if (intValue == 0 || intValue == 1) {
                    animationState.ready = true;
                }
                if (intValue > 30 && animationState.ready) {
                    ((AnimatorSet)animationState.animatorHolder.getValue()).start();
                    animationState.ready = false;
                }
                return;
            default: {
                CaptureButton captureButton = (CaptureButton)obj;
                int n = CaptureButton.Bh;
                // Other modes expect Float values. The value is stored in the button's qh field,
                // and invalidate redraws the button with it.
                captureButton.qh = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                captureButton.invalidate();
                return;
            }
        }
    }
}
