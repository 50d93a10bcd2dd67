/*
 * An ImageSpan whose resource-ID constructors obtain a drawable from ImageResourceLoader, fall
 * back to the context's resources, and size it to its intrinsic bounds before it reaches
 * ImageSpan. The other constructors pass their arguments unchanged to ImageSpan.
 */
package app.text.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import com.syradex.lib.images.ImageResourceLoader;

public class ResourceImageSpan extends ImageSpan {
    public ResourceImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    public ResourceImageSpan(Bitmap bitmap, int i) {
        super(bitmap, i);
    }

    public ResourceImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public ResourceImageSpan(Context context, Bitmap bitmap, int i) {
        super(context, bitmap, i);
    }

    public ResourceImageSpan(Drawable drawable) {
        super(drawable);
    }

    public ResourceImageSpan(Drawable drawable, int i) {
        super(drawable, i);
    }

    public ResourceImageSpan(Drawable drawable, String str) {
        super(drawable, str);
    }

    public ResourceImageSpan(Drawable drawable, String str, int i) {
        super(drawable, str, i);
    }

    public ResourceImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public ResourceImageSpan(Context context, Uri uri, int i) {
        super(context, uri, i);
    }

    public ResourceImageSpan(Context context, int i) {
        // The call chains to the Drawable constructor, so the drawable has to be produced by a
        // static helper before the superclass constructor runs.
        this(loadDrawable(context, i));
    }

    public ResourceImageSpan(Context context, int i, int i2) {
        // i2 is ImageSpan's vertical alignment argument.
        this(loadDrawable(context, i), i2);
    }

    // Prefers the image loader's drawable and falls back to the plain resource.
    private static Drawable loadDrawable(Context context, int i) {
        Drawable loadDrawable = ImageResourceLoader.getInstance().loadDrawable(i, context, 0);
        if (loadDrawable == null) {
            // Resources.getDrawable throws Resources.NotFoundException for an unknown ID instead
            // of returning null.
            loadDrawable = context.getResources().getDrawable(i);
        }
        if (loadDrawable != null) {
            // ImageSpan measures and draws with the drawable's bounds, which start empty. A 24x24
            // drawable therefore gets bounds (0, 0, 24, 24) here. Without this step it would take
            // up no space.
            loadDrawable.setBounds(0, 0, loadDrawable.getIntrinsicWidth(), loadDrawable.getIntrinsicHeight());
        }
        return loadDrawable;
    }
}
