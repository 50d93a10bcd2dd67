package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import app.math.MatrixHelper;

import text.StringConcat;

/**
 * SurfaceView whose measured size is adjusted to the public aspectRatio so that the surface covers
 * the whole area the parent offers. The ratio is treated as long side over short side and is
 * flipped when the view is taller than it is wide.
 */
public final class AutoFitSurfaceView extends SurfaceView {
    /**
     * Zero leaves the parent's sizes unchanged; any other value is applied on the next measure
     * pass.
     */
    public float aspectRatio;


    public AutoFitSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        float ratio = this.aspectRatio;
        if (ratio == 0.0f) {
            setMeasuredDimension(size, size2);
            return;
        }
        // Use the inverse ratio in portrait orientation
        if (size <= size2) {
            ratio = 1.0f / ratio;
        }
        // Only one dimension grows, and the other stays equal to the spec size. For example, a
        // 1080x1920 portrait area with ratio 4/3 uses 0.75; 1920 * 0.75 = 1440 is larger than
        // 1080, so the width becomes 1440 and the height stays 1920.
        float width = size;
        float scaledHeight = size2 * ratio;
        if (width < scaledHeight) {
            size = MatrixHelper.roundToInt(scaledHeight);
        } else {
            size2 = MatrixHelper.roundToInt(width / ratio);
        }

        // The final width and height are logged under the class tag before they are applied.
        String newName = StringConcat.concat("Qiewyvih hmqirwmsrw wix> ", new StringBuilder(), size, " | ", size2);
        Log.d("AutoFitSurfaceView", newName);
        setMeasuredDimension(size, size2);
    }
}
