/*
 * Draws a circular progress ring with a numeric label and can animate its progress from zero up to
 * the maximum. The constructor reads the colors, sizes and starting values from styled attributes,
 * falling back to defaults. onMeasure sizes the view to the ring when the parent does not fix a
 * size. onDraw paints a background circle, an arc for the current progress, and centered text from
 * getProgressText. startAnimation runs a ValueAnimator whose updates go to a
 * ProgressUpdateListener bound to this view, and onDetachedFromWindow cancels that animator.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.ViewWrapper;
import com.syradex.lite.vibe.app.R;

import app.anim.AttrIds;

import app.activity.DensityUtils;

import unnamed.GlideOptionsFactory;

import androidx.core.content.ContextCompat;

public class CustomCircleProgressBar extends ViewWrapper {
    public final int backgroundColor;
    /**
     * Ring radius in pixels, defaulting to 37.5 dp; onMeasure and onDraw both use it.
     */
    public final float radius;
    /**
     * One Paint is reused for the ring, the arc and the text, so each drawing step sets its style
     * and color again before it draws.
     */
    public final Paint paint;
    public final float strokeWidth;
    public final int progressColor;
    public final int lowProgressColor;

    public final float textSize;
    public ValueAnimator animator;
    public int maxProgress;
    public OnMaxTimeListener maxTimeListener;
    public final int textColor;
    /**
     * Current progress in the same units as maxProgress. The arc color changes once it goes above
     * 30, and the label changes once it goes above 97.
     */
    public float progress;


    public CustomCircleProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet att, int defStyles) {
        super(context, att, 0);
        // The attribute indices read below point into AttrIds.CustomCircleProgressBar, and each
        // value falls back to a dp or color default when the attribute is absent.
        TypedArray newName = context.getTheme().obtainStyledAttributes(att, AttrIds.CustomCircleProgressBar, 0, 0);


        this.radius = newName.getDimension(2, DensityUtils.dpToPx(getContext(), 37.5f));
        this.backgroundColor = newName.getColor(0, ContextCompat.getColor(getContext(), R.color.g32));
        this.textColor = newName.getColor(6, ContextCompat.getColor(getContext(), R.color.cm6));
        this.lowProgressColor = newName.getColor(5, ContextCompat.getColor(getContext(), R.color.gpb));
        this.progressColor = newName.getColor(4, ContextCompat.getColor(getContext(), R.color.g3b));
        this.textSize = newName.getDimension(7, DensityUtils.dpToPx(getContext(), 14.0f));
        this.strokeWidth = newName.getDimension(8, DensityUtils.dpToPx(getContext(), 3.0f));
        this.progress = newName.getFloat(3, 0.0f);
        this.maxProgress = newName.getInt(1, 100);
        // The TypedArray is recycled only after every value has been copied into a field, since it
        // cannot be read afterwards.
        newName.recycle();
        this.paint = new Paint();
    }

    public final void startAnimation() {
        // Each call creates a new animator from 0 to the current maxProgress. It runs for 10
        // seconds at a constant rate, and each update goes to a ProgressUpdateListener holding
        // this view.
        this.animator = ValueAnimator.ofFloat(0.0f, this.maxProgress);
        this.animator.addUpdateListener(new ProgressUpdateListener(this));
        this.animator.setDuration(10000L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.start();
    }

    public synchronized void setMaxProgress(int maxProgress) {
        // Zero and positive values are accepted; a negative value raises IllegalArgumentException
        // with the message built below.
        if(maxProgress>=0){
            this.maxProgress = maxProgress;
            return;
        }

        // Decodes the stored error message
        String encoded = "qe|Tvskviww wlsyph rsx fi piww xler 4";
        char[] chars = new char[37];
        for (int i = 0; i < 37; i++) {
            int ch = encoded.charAt(i);
            // Only characters from 33 to 127 go through DB.hW; a negative result is moved up by 94
            // and offset by 33.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        throw new IllegalArgumentException(new String(chars));
    }
    public interface OnMaxTimeListener {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is checked and cancelled under the same lock as the synchronized setters,
        // so a detached view stops receiving animation updates.
        synchronized (this) {
            if (this.animator != null) {
                this.animator.cancel();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width is used as both the x and y center, so the ring is centered only when the
        // view is square.
        int width = getWidth() / 2;
        this.paint.setColor(this.backgroundColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        float f = width;
        canvas.drawCircle(f, f, this.radius, this.paint);
        // The threshold compares raw progress, not a fraction of the maximum.
        if (this.progress > 30.0f) {
            this.paint.setColor(this.progressColor);
        } else {
            this.paint.setColor(this.lowProgressColor);
        }
        // The arc starts at 90 degrees, the bottom of the circle, and sweeps clockwise in
        // proportion to progress over maxProgress. For example, 25 out of 100 gives a 90-degree
        // sweep drawn in the low-progress color.
        canvas.drawArc(new RectF(f - this.radius, f - this.radius, f + this.radius, f + this.radius), 90.0f, (this.progress / this.maxProgress) * 360.0f, false, this.paint);
        Rect rect = new Rect();
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        String str = getProgressText();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.getTextBounds(str, 0, str.length(), rect);
        Paint.FontMetricsInt fontMetricsInt = this.paint.getFontMetricsInt();
        // The baseline is placed so the font's top-to-bottom box is centered vertically. For
        // example, a height of 80 with top -30 and bottom 8 gives (80 - 8 - 30) / 2 - (-30) = 51.
        int measuredHeight = (getMeasuredHeight() - fontMetricsInt.bottom) + fontMetricsInt.top;
        int i = fontMetricsInt.top;
        canvas.drawText(str, (getMeasuredWidth() / 2) - (rect.width() / 2), ((measuredHeight / 2) - i), this.paint);

    }



    /**
     * Above 97 a fixed label is returned. Otherwise the label is progress divided by 10, truncated
     * to an int, followed by a one-character suffix; for example, 45.6 gives 4 plus the suffix.
     */
    private String getProgressText() {
        int i = 0;
        if (this.progress > 97.0f) {
            // Decodes the stored label text
            char[] chars = new char[3];
            for (; i < 3; i++) {
                int ch = "54w".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            return new String(chars);
        }

        StringBuilder builder = new StringBuilder().append((int) (this.progress / 10.0f));
        // Decodes the stored suffix text
        char[] chars = new char[1];
        for (; i < 1; i++) {
            int ch = "w".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        // The decoded suffix characters and the builder holding the number go to
        // GlideOptionsFactory.appendAndBuild, which produces the returned text.
        return GlideOptionsFactory.appendAndBuild(chars, builder);
    }

    public synchronized float getProgress() {
        return this.progress;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int mode = View.MeasureSpec.getMode(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode2 = View.MeasureSpec.getMode(i2);
        // 1073741824 is MeasureSpec.EXACTLY. Any other mode uses the ring's diameter plus one
        // stroke width: a 75 px radius with a 6 px stroke gives 156.
        if (mode != 1073741824) {
            size = (int) ((this.radius * 2.0f) + this.strokeWidth);
        }
        if (mode2 != 1073741824) {
            size2 = (int) ((this.radius * 2.0f) + this.strokeWidth);
        }
        setMeasuredDimension(size, size2);
    }

    /**
     * The listener is only stored here.
     */
    public void setMaxTimeListener(OnMaxTimeListener maxTimeListener) {
        this.maxTimeListener = maxTimeListener;
    }
}
