/*
 * Shared ValueAnimator update listener whose behaviour is chosen by an integer id given at
 * construction. Id 0 treats the target as a SettleFragment: it shows the animated integer as a
 * seconds countdown and enters a room once the value reaches zero. Any other id treats the target
 * as a CaptureButton, copies the animated float into it and redraws.
 */
package app.home3;

import android.animation.ValueAnimator;

import app.ui6.ViewUtils;

import com.luck.picture.lib.camera.view.CaptureButton;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int $r8$classId;
    /**
     * Its runtime type must match the id, or the cast in onAnimationUpdate throws
     * ClassCastException.
     */
    public final Object target;

    public AnimationUpdateHandler(Object target, int classId) {
        this.$r8$classId = classId;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.$r8$classId) {
            case 0:
                SettleFragment fragment = (SettleFragment) this.target;
                int stable = SettleFragment.$stable;
                int intValue = ((Integer) animator.getAnimatedValue()).intValue();
                fragment.getBinding().tvCountdown.setText(intValue + "s");
                // Runs on each update at or below zero, so if the animator emits 0 more than once,
                // enterRoom is called again.
                if (intValue <= 0) {
                    ViewUtils.setGone(fragment.getBinding().tvCountdown);
                    // Shift each printable ASCII character back by 37 within the 94-character range
                    char[] chars = new char[9];
                    for (int i = 0; i < 9; i++) {
                        int c = "eyxscfego".charAt(i);
                        // Characters outside 33 to 127 are copied unchanged.
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    fragment.enterRoom(new String(chars));
                    return;
                }
                return;
            default:
                CaptureButton button = (CaptureButton) this.target;
                int buttonStable = CaptureButton.Bh;
                button.tl = (Float) animator.getAnimatedValue();
                button.invalidate();
                return;
        }
    }
}
