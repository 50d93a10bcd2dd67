package com.syradex.lib.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.core3.AppApplication;

/**
 * Loads the drawables and bitmaps of resource ids for the image wrappers and helpers of this
 * package, from the application's resources unless a caller hands in its own context.
 */
public final class ImageResourceLoader {

    private static volatile ImageResourceLoader instance;

    /** The application context that lookups without a caller's context use. */
    public final Context context;

    private ImageResourceLoader(Context context) {
        this.context = context;
    }

    public static ImageResourceLoader getInstance() {
        if (instance == null) {
            synchronized (ImageResourceLoader.class) {
                if (instance == null) {
                    instance = new ImageResourceLoader(AppApplication.instance);
                }
            }
        }
        return instance;
    }

    /**
     * The drawable of the id, themed by the given context (the loader's own when null); null for
     * id 0 or an id that names no drawable. The flags are kept for the callers' form; none is
     * defined.
     */
    public Drawable loadDrawable(int resId, Context ctx, int flags) {
        if (resId == 0) {
            return null;
        }
        Context source = ctx != null ? ctx : context;
        try {
            return ContextCompat.getDrawable(source, resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Decodes the bitmap of the id at the given density (0 leaves the resource's own); null when
     * the id holds no bitmap, so that the caller falls back to the platform decoder.
     */
    public static Bitmap decodeDrawable(Context ctx, int resId, int density, int flags, BitmapFactory.Options options) {
        BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
        if (density > 0 && opts.inDensity == 0) {
            opts.inDensity = density;
        }
        try {
            return BitmapFactory.decodeResource(ctx.getResources(), resId, opts);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
