/*
 * An image span whose getSize adjusts the line metrics to the drawable's height and records in
 * centered whether the drawable fits within the font height. draw then uses that flag to place the
 * drawable. getSize must run before draw for a line, as Android text layout does; otherwise
 * centered keeps its previous value.
 */
package app.text.span2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.text.span.ResourceImageSpan;

public final class CenteredDrawableSpan extends ResourceImageSpan {
    // Set by getSize when the drawable is not taller than the text line.
    public boolean centered;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int transY = bottom - drawable.getBounds().bottom;
        if (centered) {
            // With bottom 30, top 0 and a drawable with bounds bottom 20 and height 20, transY
            // starts at 10 and becomes 10 - (15 - 10) = 5, using integer division.
            transY -= (bottom - top) / 2 - drawable.getBounds().height() / 2;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            if (drHeight > fontHeight) {
                centered = false;
                // The extra height is split evenly above and below the font; for ascent -20,
                // descent 5 and a drawable height of 35, offset is 5, giving ascent -25 and
                // descent 10.
                int offset = (drHeight - fontHeight) / 2;
                fm.ascent = pfm.ascent - offset;
                fm.top = pfm.ascent - offset;
                fm.bottom = pfm.descent + offset;
                fm.descent = pfm.descent + offset;
            } else {
                centered = true;
                // The line reserves space above the baseline equal to the drawable's bottom bound
                // and none below it.
                fm.ascent = -rect.bottom;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }
        }
        // The span's width is the drawable's right bound, which assumes the bounds start at x 0.
        return rect.right;
    }

    public CenteredDrawableSpan(Drawable drawable) {
        super(drawable);
    }
}
