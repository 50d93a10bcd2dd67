/*
 * Draws its drawable vertically centered on the text's ascent-to-descent band. When the drawable
 * is null or its bitmap has been recycled, it falls back to the parent's draw and logs an error.
 */
package app.text.span2;

import app.strings.ReviewConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import logging.Logger;
import app.text.span.ResourceImageSpan;

public final class DrawableImageSpan extends ResourceImageSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable != null
                && (!(drawable instanceof BitmapDrawable) || !((BitmapDrawable) drawable).getBitmap().isRecycled())) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The band's midpoint minus half the drawable's height; for baseline 100, ascent -30,
            // descent 10 and bounds bottom 20, transY is (110 + 70) / 2 - 10 = 80.
            int transY = ((y + fm.descent + y + fm.ascent) / 2) - (drawable.getBounds().bottom / 2);
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
            return;
        }
        // The fallback draws with the parent's logic; the error is logged only after that drawing.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        Logger.INSTANCE.error(ReviewConfig.decodeString("GirxivEpmkrMqekiWter"), ReviewConfig.decodeString("hve{ ivvsv> fmxqet mwVig}gpih"));
    }

    public DrawableImageSpan(Context context, Bitmap bitmap){
        super(context, bitmap);
    }

    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }
}
