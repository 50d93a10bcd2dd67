/*
 * When the error shake animation ends, this waits 500 ms on the owning VerifyCodeEt and then runs
 * a ClearAndRefocusTask. The wrong code therefore stays visible for a moment before it is wiped.
 */
package com.syradex.ext.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ErrorShakeListener extends AnimatorListenerAdapter {
    public final VerifyCodeEt owner;

    public ErrorShakeListener(VerifyCodeEt owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        super.onAnimationEnd(animation);
        ClearAndRefocusTask runnable2 = new ClearAndRefocusTask(this);
        owner.postDelayed(runnable2, 500L);
    }
}
