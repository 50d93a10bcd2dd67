/*
 * Applies one animator's values to a view according to type. Type 0 moves a shine text view's
 * translateX and redraws it; any other type moves an image view to an animated PointF and fades it
 * out over the second half of the run.
 */
package app.effects;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.widget.ShineTextView;

public final class ViewAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final View targetView;

    public ViewAnimUpdateListener(View targetView, int type) {
        this.type = type;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator v) {
        switch (type) {
            case 0 -> {
                // The casts require type 0 to be paired with a ShineTextView and any other type
                // with an ImageView whose animator yields PointF values.
                ShineTextView stv = (ShineTextView) targetView;
                stv.translateX = (float) v.getAnimatedValue();
                stv.invalidate();
            }
            default -> {
                ImageView iv = (ImageView) targetView;
                PointF p = (PointF) v.getAnimatedValue();
                iv.setX(p.x);
                iv.setY(p.y);
                float fraction = v.getAnimatedFraction();
                // Alpha is left as it is until halfway and then drops linearly: fraction 0.75
                // gives 1 - 0.25 * 2 = 0.5, and fraction 1 gives 0.
                if (fraction > 0.5f) iv.setAlpha(1.0f - (fraction - 0.5f) * 2);
            }
        }
    }
}
