/*
 * Clips the image to a circle. onSizeChanged rebuilds the circular path each time the view's size
 * changes, and onDraw lets the image draw only inside that path.
 */
package com.syradex.lite.vibe.app.design.component.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows its image (an avatar or cover) inside a circle. */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting first drops the old circle, so a resize leaves one circle and not two. The
        // circle is centred with a radius of half the shorter side: a 200 by 100 view gets a
        // circle at (100, 50) with radius 50.
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring to the saved count lifts the clip, so anything drawn after onDraw is not cut
        // to the circle.
        canvas.restoreToCount(save);
    }
}
