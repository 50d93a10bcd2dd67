/*
 * Image transform that clips a bitmap to a rounded rectangle and can stroke a border around it.
 * transform draws an anti-aliased rounded mask, paints the source through it with SRC_IN, then
 * strokes the border if the width is positive. Output size equals the source size. equals,
 * hashCode and updateDiskCacheKey all derive from the same five fields, so cached results are
 * reused only for matching settings.
 */
package app.image2;

import Builders.CharArrayAppender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.appcompat.widget.DB;

import app.fragment.AppUtils;

import imagekey.Animation2;

import imagepool.AppState;

import imagetransform.AppEntry;

import java.security.MessageDigest;

import mathutil.IntClamp;

public final class RoundedCornersTransform extends AppEntry {
    public final float borderWidth;
    public final int borderColor;
    public final boolean inset;
    public final float cornerRadius;
    public final int margin;

    /**
     * Argument order differs from the full constructor: border width moves to the last position,
     * inset is fixed to true and margin to 0.
     */
    public RoundedCornersTransform(float cornerRadius, float borderWidth, int borderColor) {
        this(cornerRadius, true, borderColor, 0, borderWidth);
    }

    public RoundedCornersTransform(float cornerRadius, boolean inset, int borderColor, int margin, float borderWidth) {
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.inset = inset;
        this.borderColor = borderColor;
        this.margin = margin;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RoundedCornersTransform) {
            RoundedCornersTransform otherTransform = (RoundedCornersTransform) other;
            if (otherTransform.borderColor == this.borderColor && otherTransform.borderWidth == this.borderWidth && otherTransform.cornerRadius == this.cornerRadius && otherTransform.inset == this.inset && otherTransform.margin == this.margin) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Bitmap transform(AppState bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap rounded = bitmapPool.obtain(width, height, config);

        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        float b = this.borderWidth;
        boolean inset = this.inset;

        // With inset, the mask is shrunk by the border width on every side. Example: b = 4 on a
        // 100x100 bitmap gives (4, 4, 96, 96), which leaves a band for the border.
        RectF rectF = new RectF(
                inset ? b : 0.0f,
                inset ? b : 0.0f,
                inset ? width - b : width,
                inset ? height - b : height
        );

        float r = this.cornerRadius;

        // Inset radius is r - b, passed through IntClamp.clamp with 0, so r = 16 and b = 4 give
        // 12. Without inset, a positive radius grows by one dip.
        float radius = inset ? IntClamp.clamp(r - b, 0f) : r > 0 ? r + AppUtils.dipToPxInt(1) : r;
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps source pixels only where the mask was drawn, so the corners outside it stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        int m = this.margin;
        Rect rect = new Rect(0, 0, toTransform.getWidth(), toTransform.getHeight());
        // The destination grows by margin on each side, which scales the source up and crops its
        // edges. Example: margin 2 on a 100px width draws it across -2..102.
        canvas.drawBitmap(toTransform, rect, new Rect(-m, -m, toTransform.getWidth() + m, toTransform.getHeight() + m), paint);

        if (b > 0.0f) {
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.borderColor);
            paint.setStrokeWidth(b);

            float innerRaduis = r;

            // The stroke is centred on its path, so insetting the rectangle by b / 2 makes a
            // stroke of width b cover exactly 0..b. The full radius r is used here.
            RectF rectF1 = new RectF(b / 2, b / 2, width - b / 2, height - b / 2);
            canvas.drawRoundRect(rectF1, innerRaduis, innerRaduis, paint);
        }

        return rounded;
    }

    @Override
    public int hashCode() {
        char[] chars = new char[30];
        // shift printable characters back to the label text
        for (int i = 0; i < 30; i++) {
            int c = "VsyrhihGsvrivwXverwjsvqexmsr25".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // Casts truncate, so a width of 2.5 counts as 2. inset and margin are left out, so objects
        // that differ only there share a hash, which still agrees with equals. The int sum wraps
        // on overflow.
        return (new String(chars).hashCode() + (this.borderColor) + ((int) this.borderWidth) + (int) this.cornerRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[30];
        // shift printable characters back to the label text
        for (int i = 0; i < 30; i++) {
            int c = "VsyrhihGsvrivwXverwjsvqexmsr25".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.appendTo(chars, builder);
        // The label and all five fields go into the digest as text, so any change in a setting
        // gives a different disk cache key.
        messageDigest.update(builder
                .append(this.cornerRadius)
                .append(this.borderWidth)
                .append(this.borderColor)
                .append(this.inset)
                .append(this.margin)
                .toString().getBytes(Animation2.CHARSET));

    }
}
