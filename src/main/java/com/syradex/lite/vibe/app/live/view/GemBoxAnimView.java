/*
 * A constraint layout that holds a gem image reference, a map from child views to points, and a
 * margin of 8 dp converted to pixels. The code here only sets up this state.
 */
package com.syradex.lite.vibe.app.live.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;

import app.fragment.AppUtils;

import java.util.HashMap;

public final class GemBoxAnimView extends ConstraintLayoutWrapper {
    public ImageViewWrapper gemImage;
    public final HashMap<View, PointF> positions;
    public final int marginPx;

    public GemBoxAnimView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GemBoxAnimView(final Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.positions = new HashMap<>();
        // The cast truncates the pixel value; at a density of 2.75, 8 dp is 22.0 px, giving 22.
        this.marginPx = (int)AppUtils.dipToPxFloat(8);
    }
}
