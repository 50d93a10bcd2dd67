package app.livechat.dialog;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle whose corner radius is given in pixels.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (outline == null) return;
        // A null view gives width and height 0, leaving only the radius-tall strip below.
        int w = view != null ? view.getWidth() : 0;
        int h = view != null ? view.getHeight() : 0;
        // The rect reaches below the view, so only the top corners show as rounded.
        outline.setRoundRect(0, 0, w, h + (int) radius, radius);
    }
}
