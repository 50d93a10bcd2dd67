/*
 * Outline provider that rounds a view's corners with a fixed radius in pixels, over the view's
 * full current width and height.
 */
package app.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    // 圆角半径
    public final float radius;

    public RoundOutlineProvider(float radiusPx) {
        super();
        this.radius = radiusPx;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Null arguments are ignored, and the outline is left as it was.
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        float rr = this.radius;
        outline.setRoundRect(0, 0, width, height, rr);
    }
}
