// Stand-in for the SVGA player's SVGADrawable, under the shrunk name the app imports (the player
// library is not served; no SVGA renderer is rebuilt). A Drawable over a parsed animation and its
// dynamic content (the images put in by key); it keeps the scale type the view sets and draws no
// frames, as SVGAVideoEntity decodes none.
package app.download7;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaDrawable extends Drawable {
    public final SVGAVideoEntity videoItem;
    /** The dynamic content drawn over the animation's slots (DrawCallback or the caller's own). */
    public final Object dynamicItem;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    public SvgaDrawable(SVGAVideoEntity videoItem, Object dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SvgaDrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new DrawCallback());
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
