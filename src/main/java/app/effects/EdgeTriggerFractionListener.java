/*
 * Drives an edge-trigger list view's icon scale, arrow scale and paint alpha from one animator's
 * fraction, then asks the view to redraw.
 */
package app.effects;

import android.animation.ValueAnimator;

import app.camera.Util2;

import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public final class EdgeTriggerFractionListener implements ValueAnimator.AnimatorUpdateListener {
    public final EdgeTriggerRecyclerView recyclerView;
    public final float endValue;
    public final float startValue;

    public EdgeTriggerFractionListener(
            EdgeTriggerRecyclerView recyclerView, float endValue, float startValue) {
        this.recyclerView = recyclerView;
        this.endValue = endValue;
        this.startValue = startValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        // The icon uses three times the view's baseScale and the arrow a fixed 1.8; endValue and
        // startValue are each passed as both the second and the fourth argument to the Util2
        // helper.
        recyclerView.iconScale = Util2.UnitConverter.scaleAndOffset(
                recyclerView.baseScale * 3.0f, endValue, progress, endValue);
        recyclerView.arrowScale = Util2.UnitConverter.scaleAndOffset(
                1.8f, startValue, progress, startValue);
        // Alpha falls linearly from 180 at fraction 0 to 0 at fraction 1; at fraction 0.5 it is
        // (int) (0.5 * 180) = 90.
        recyclerView.paint.setAlpha((int) ((1.0f - progress) * 180.0f));
        recyclerView.invalidate();
    }
}
