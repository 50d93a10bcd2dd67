/*
 * Copies each animated value into the list view's animationProgress field and then calls
 * applyAnimationProgress. The animator must produce Float values, or the cast fails on every
 * update.
 */
package app.effects;

import android.animation.ValueAnimator;

import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public final class RecyclerViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EdgeTriggerRecyclerView recyclerView;

    public RecyclerViewUpdateListener(EdgeTriggerRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator v) {
        recyclerView.animationProgress = (float) v.getAnimatedValue();
        recyclerView.applyAnimationProgress();
    }
}
