/*
 * Draws one line of primaryText, an optional icon bitmap and trailingText with a single paint,
 * centred horizontally. When textBounds is wider than the view, the animator's float value slides
 * the content from its left-aligned position to its right-aligned one. The text size is kept in dp
 * and turned into pixels on the paint, and changing it triggers a new layout and a redraw.
 * Detaching cancels and drops the animator, after which drawing uses progress 0.
 */
package com.syradex.lite.vibe.app.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lib.images.wrapper.ViewWrapper;
import com.syradex.lite.vibe.app.R;

import app.font.TypefaceCache;

import app.fragment.AppUtils;

public final class HorizontalMarqueeImageTextView extends ViewWrapper {
    public static final int INITIAL_VALUE;
    public Bitmap icon;
    public String primaryText;
    public final Rect textBounds;
    public String trailingText;
    public ValueAnimator animator;
    public float iconSpacing;
    public long startDelayMillis;
    public final TextPaint paint;
    public long durationMillis;
    public float textSizeDp;
    public final Rect iconBounds;

    static {
        INITIAL_VALUE = 0;
    }

    public HorizontalMarqueeImageTextView(final FragmentActivity context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new TextPaint();
        // -1 is opaque white (0xFFFFFFFF); the colour resource applied at the end of the
        // constructor replaces it.
        this.paint.setColor(-1);
        this.paint.setAntiAlias(true);
        final AssetManager assets = context.getAssets();
        // Each printable ASCII character is shifted back by 37, wrapping within the printable range.
        final char[] chars = new char[21];
        for (int i = 0; i < 21; ++i) {
            int c = "jsrxw3jsrxcrsvqep2xxj".charAt(i);
            // Characters outside 33..127 are copied unchanged. The modulo plus the negative
            // correction keeps every shifted result within 33..126.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // The rebuilt 21-character string names the typeface that TypefaceCache loads from the
        // assets.
        this.paint.setTypeface(TypefaceCache.loadTypeface(assets, new String(chars)));
        this.iconBounds = new Rect();
        this.textBounds = new Rect();
        this.durationMillis = 1200L;
        this.textSizeDp = 9.0f;
        // Setting the field alone would not reach the paint; this call converts 9 dp to pixels,
        // requests layout and redraws.
        this.setTextSizeDp(9.0f);
        this.setTextColorResource(R.color.ckw);
    }

    /**
     * Falls back to the system resources when there is no context or it has no resources, so the
     * dp conversion always has metrics.
     */
    private DisplayMetrics getDisplayMetrics() {
        final Context context = this.getContext();
        Resources resources;
        if (context != null) {
            resources = context.getResources();
        }
        else {
            resources = null;
        }
        if (resources == null) {
            resources = Resources.getSystem();
        }
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics;
    }

    public final int getTextColor() {
        return this.paint.getColor();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        // Cleared after cancelling so onDraw finds no animator and draws at progress 0.
        this.animator = null;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Centres the text width; a 200 px view with 150 px text starts at 25.
        final float startX = (this.getWidth() - this.textBounds.width()) / 2.0f;
        final Rect textBounds = this.textBounds;
        // Centres the text bounds vertically, using integer halving of the height. With a height
        // of 40, a bounds height of 13 and bottom 3, the baseline is 20 + 6 - 3 = 23.
        final float baselineY = this.getHeight() / 2.0f + textBounds.height() / 2 - textBounds.bottom;
        float overflow;
        // With 300 px text in a 200 px view, overflow is 50 and startX is -50. The text's x is
        // then 0 at progress 0 (left edge aligned) and -100 at progress 1 (right edge aligned).
        if (this.textBounds.width() > this.getWidth()) {
            overflow = (this.textBounds.width() - this.getWidth()) / 2.0f;
        }
        else {
            overflow = 0.0f;
        }
        final ValueAnimator animator = this.animator;
        Object animatedValue;
        if (animator != null) {
            animatedValue = animator.getAnimatedValue();
        }
        else {
            animatedValue = null;
        }
        Float animatedFraction;
        // Only a Float animated value counts; a missing animator or any other value type gives
        // progress 0.
        if (animatedValue instanceof Float) {
            animatedFraction = (Float)animatedValue;
        }
        else {
            animatedFraction = null;
        }
        float progress;
        if (animatedFraction != null) {
            progress = animatedFraction;
        }
        else {
            progress = 0.0f;
        }
        final float scrollOffset = overflow * 2 * progress;
        final String primaryText = this.primaryText;
        if (primaryText != null) {
            canvas.drawText(primaryText, startX + overflow - scrollOffset, baselineY, this.paint);
        }
        final Bitmap icon = this.icon;
        if (icon != null) {
            // The icon's x is the iconBounds width plus the current content x plus 1 dp. Its y
            // centres the bitmap using integer division.
            canvas.drawBitmap(icon, this.iconBounds.width() + (startX + overflow - scrollOffset) + AppUtils.dipToPxFloat(1), (this.getHeight() - this.icon.getHeight()) / 2, this.paint);
        }
        final float contentX = startX + overflow - scrollOffset;
        final Bitmap currentIcon = this.icon;
        int width;
        if (currentIcon != null) {
            width = currentIcon.getWidth();
        }
        else {
            width = 0;
        }
        // The trailing text starts after the content x plus the icon width, or 0 with no icon,
        // plus iconSpacing.
        final float trailingX = contentX + width + this.iconSpacing;
        final String trailingText = this.trailingText;
        if (trailingText != null) {
            canvas.drawText(trailingText, trailingX, baselineY, this.paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // 1073741824 is MeasureSpec.EXACTLY (1 << 30); only then is the given height used as is.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        else {
            final Integer boundsHeight = this.textBounds.height();
            Integer positiveHeight;
            // An empty textBounds has height 0, so the font metrics are used instead. For example,
            // an ascent of -20 and a descent of 5 give 25.
            if (boundsHeight > 0) {
                positiveHeight = boundsHeight;
            }
            else {
                positiveHeight = null;
            }
            if (positiveHeight != null) {
                height = positiveHeight;
            }
            else {
                final Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
                height = (int)(fontMetrics.descent - fontMetrics.ascent);
            }
        }
        // The width is always the spec's size, whatever the width mode.
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
    }

    public final void setTextColor(final int color) {
        this.paint.setColor(color);
        this.invalidate();
    }

    public final void setTextColorResource(final int colorRes) {
        // Context.getColor(int) resolves the resource with the context's theme.
        this.setTextColor(this.getContext().getColor(colorRes));
    }

    public final void setTextSizeDp(final float sizeDp) {
        this.textSizeDp = sizeDp;
        // Unit 1 is COMPLEX_UNIT_DIP; 9 dp at density 3.0 becomes 27 px.
        this.paint.setTextSize(TypedValue.applyDimension(1, sizeDp, this.getDisplayMetrics()));
        this.requestLayout();
        this.invalidate();
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final long getStartDelayMillis() {
        return this.startDelayMillis;
    }

    public final float getTextSizeDp() {
        return this.textSizeDp;
    }

    public final void setDurationMillis(final long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public final void setStartDelayMillis(final long startDelayMillis) {
        this.startDelayMillis = startDelayMillis;
    }
}
