/*
 * Finishes a reset animation on an EdgeTriggerRecyclerView. When the animation ends, it runs the
 * optional openMode callback, zeroes the offset, returns the view to IDLE and restores the
 * indicator alpha. On cancel it only restores the alpha.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;

public final class ResetAnimatorListener extends AnimatorListenerAdapter {
    public final EdgeTriggerRecyclerView recyclerView;

    public ResetAnimatorListener(EdgeTriggerRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        kotlin.jvm.functions.Function0<Unit> callback = recyclerView.openMode;
        if (callback != null) {
            callback.invoke();
        }
        // The callback runs before offset and state are reset, so it still sees the values from
        // before the reset.
        recyclerView.offset = 0.0f;
        recyclerView.state = EdgeTriggerRecyclerView.State.IDLE;
        recyclerView.indicator.setAlpha(180);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        recyclerView.indicator.setAlpha(180);
    }
}
