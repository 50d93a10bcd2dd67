/*
 * Animator listener that, on every repeat of the animation, reports the fragment's hasFaceData
 * flag through notifyCheckChanged under two fixed keys; start, end and cancel are no-ops.
 */
package app.call6;

import android.animation.Animator;

import app.strings.StringTable;

public final class RepeatAnimationListener implements Animator.AnimatorListener {
    public final PrivateCallFragment owner;

    public RepeatAnimationListener(PrivateCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        String key = StringTable.decodeString("epp");
        String subKey = StringTable.decodeString("lerhpiJegiHixigxmsrViwypx");
        PrivateCallFragment fragment = owner;
        // hasFaceData is read at each repeat, so the latest value is reported every cycle.
        fragment.notifyCheckChanged(key, subKey, fragment.hasFaceData);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
