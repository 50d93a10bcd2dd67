/*
 * Closes the dialog when the animation it listens to ends. This includes a cancelled animation,
 * since Animator calls onAnimationEnd after onAnimationCancel.
 */
package app.dialog3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

/**
 * Dismisses the dialog once the slide-out animation ends.
 */
public final class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    public final Dialog dialog;

    public DismissOnAnimationEnd(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.dialog.dismiss();
    }
}
