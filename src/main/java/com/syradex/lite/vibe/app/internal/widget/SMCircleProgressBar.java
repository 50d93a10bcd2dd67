/*
 * Draws a full ring stroked with a five-colour sweep gradient, plus a bitmap placed at the
 * right-hand side of the view. onMeasure derives all the geometry from the measured size: the arc
 * rectangle, the gradient shader on arcPaint, and the bitmap centre in centerX and centerY. onDraw
 * only reads these values, so it relies on a measure pass having run first. The bitmap is loaded
 * in a field initializer, which runs before the constructor body, so its width and height can be
 * read there.
 */
package com.syradex.lite.vibe.app.internal.widget;

import app.strings.ReviewConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.syradex.lib.images.ImageResources;
import com.syradex.lib.images.wrapper.ViewWrapper;
import com.syradex.lite.vibe.app.R;

public final class SMCircleProgressBar extends ViewWrapper {
    public final RectF arcBounds;
    public final Paint arcPaint;
    public final Rect bitmapBounds;
    public final int bitmapHeight;
    public final Paint bitmapPaint;
    public final int bitmapWidth;
    public double centerX;
    public double centerY;
    public final int[] gradientColors;
    public final float strokeWidth;
    /**
     * The arc always covers the whole circle, so the ring is drawn closed.
     */
    public final float sweepAngle = 360.0f;
    public float viewHeight;
    public float viewWidth;
    /**
     * Loaded from a mipmap resource when the instance is created; its size fixes both the arc
     * inset and the bitmap rectangle.
     */
    public final Bitmap bitmap = ImageResources.getBitmap2(getContext().getResources(), R.mipmap.m5_);

    public SMCircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // densityDpi / 160 is integer division, so the scale is a whole number: 480 dpi gives 3
        // and a 12 px stroke, while 240 dpi gives 1 and a 4 px stroke.
        this.strokeWidth = 4.0f * ((float) (getContext().getResources().getDisplayMetrics().densityDpi / 160));
        this.arcBounds = new RectF();
        this.bitmapBounds = new Rect();
        Paint paint = new Paint();
        this.arcPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        Paint paint2 = this.arcPaint;
        if (paint2 == null) {
            paint2 = null;
        }
        paint2.setStrokeWidth(this.strokeWidth);
        Paint paint3 = this.arcPaint;
        if (paint3 == null) {
            paint3 = null;
        }
        paint3.setAntiAlias(true);
        // Five colours are parsed from decoded strings; Color.parseColor throws
        // IllegalArgumentException if a string is not a valid colour.
        int[] colors = new int[5];
        this.gradientColors = colors;
        colors[0] = Color.parseColor(ReviewConfig.decodeString("':G9;J6"));
        int[] colors2 = this.gradientColors;
        if (colors2 == null) {
            colors2 = null;
        }
        colors2[1] = Color.parseColor(ReviewConfig.decodeString("'J4959:"));
        int[] colors3 = this.gradientColors;
        if (colors3 == null) {
            colors3 = null;
        }
        colors3[2] = Color.parseColor(ReviewConfig.decodeString("'JGF:7E"));
        int[] colors4 = this.gradientColors;
        if (colors4 == null) {
            colors4 = null;
        }
        colors4[3] = Color.parseColor(ReviewConfig.decodeString("'76JI795F"));
        int[] colors5 = this.gradientColors;
        (colors5 != null ? colors5 : null)[4] = Color.parseColor(ReviewConfig.decodeString("'44444444"));
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 == null) {
            bitmap2 = null;
        }
        this.bitmapWidth = bitmap2.getWidth();
        Bitmap bitmap3 = this.bitmap;
        if (bitmap3 == null) {
            bitmap3 = null;
        }
        this.bitmapHeight = bitmap3.getHeight();
        this.bitmapPaint = new Paint();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint;
        super.onDraw(canvas);
        RectF rectF = this.arcBounds;
        if (rectF == null) {
            rectF = null;
        }
        float sweep = this.sweepAngle;
        Paint paint2 = this.arcPaint;
        if (paint2 == null) {
            paint = null;
        } else {
            paint = paint2;
        }
        // Start angle 0 is the three o'clock position, and useCenter false draws only the stroked
        // ring, with no wedges to the centre.
        canvas.drawArc(rectF, 0.0f, sweep, false, paint);
        Rect rect = this.bitmapBounds;
        if (rect == null) {
            rect = null;
        }
        double x = this.centerX;
        Rect rect2 = rect;
        // The halves of bitmapWidth and bitmapHeight are integer halves, so a 41 px wide bitmap
        // uses 20 on each side and its rectangle is 40 px wide.
        rect2.left = (int) (x - ((double) (this.bitmapWidth / 2)));
        Rect rect3 = rect;
        rect3.top = (int) (this.centerY - ((double) (this.bitmapHeight / 2)));
        Rect rect4 = rect;
        rect4.right = (int) (x + ((double) (this.bitmapWidth / 2)));
        rect4.bottom = (int) (this.centerY + ((double) (this.bitmapHeight / 2)));
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 == null) {
            bitmap2 = null;
        }
        Rect rect5 = rect;
        Paint paint3 = this.bitmapPaint;
        // A null source rectangle draws the whole bitmap scaled into the computed rectangle.
        canvas.drawBitmap(bitmap2, (Rect) null, rect5, paint3 == null ? null : paint3);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = (float) View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = (float) View.MeasureSpec.getSize(heightMeasureSpec);
        RectF rectF = this.arcBounds;
        if (rectF == null) {
            rectF = null;
        }
        // The arc is inset on every side by half of the stroke width plus the bitmap width
        float inset = (this.strokeWidth + ((float) this.bitmapWidth)) / 2.0f;
        // For example, a 12 px stroke and a 40 px bitmap give an inset of 26, so a 200 by 200 view
        // gets an arc rectangle from 26 to 174 on both axes.
        rectF.left = inset;
        rectF.top = inset;
        rectF.right = this.viewWidth - inset;
        rectF.bottom = this.viewHeight - inset;
        float width = this.viewWidth;
        float height = this.viewHeight;
        int[] colors = this.gradientColors;
        if (colors == null) {
            colors = null;
        }
        // The gradient is centred on the middle of the view; with null positions the five colours
        // are spread evenly around the full turn.
        SweepGradient sweepGradient = new SweepGradient(width / 2.0f, height / 2.0f, colors, (float[]) null);
        Paint paint = this.arcPaint;
        if (paint == null) {
            paint = null;
        }
        paint.setShader(sweepGradient);
        float measuredWidth = this.viewWidth;
        Bitmap bitmap6 = this.bitmap;
        if (bitmap6 == null) {
            bitmap6 = null;
        }
        // The bitmap centre lies at angle 0 on a circle of radius (width minus bitmap width) / 2
        // around the view centre, where cos 0 is 1 and sin 0 is 0. With a 200 px view and a 40 px
        // bitmap, centerX is 80 + 100 = 180 and centerY is half the height, which puts the
        // bitmap's right edge at 200.
        this.centerX = ((((double) (measuredWidth - ((float) bitmap6.getWidth()))) / 2.0d) * Math.cos(Math.toRadians(0.0d))) + ((double) (this.viewWidth / 2.0f));
        float measuredHeight = this.viewHeight;
        Bitmap bitmap7 = this.bitmap;
        this.centerY = ((((double) (measuredHeight - ((float) (bitmap7 != null ? bitmap7 : null).getHeight()))) / 2.0d) * Math.sin(Math.toRadians(0.0d))) + ((double) (this.viewHeight / 2.0f));
    }
}
