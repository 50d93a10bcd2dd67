/*
 * When an animation ends, puts the given EdgeTriggerRecyclerView back into its IDLE state and
 * invalidates it so the view redraws for that state.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IdleAnimatorListener extends AnimatorListenerAdapter {
    public final EdgeTriggerRecyclerView recyclerView;

    public IdleAnimatorListener(EdgeTriggerRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        recyclerView.state = EdgeTriggerRecyclerView.State.IDLE;
        recyclerView.invalidate();
    }
}
