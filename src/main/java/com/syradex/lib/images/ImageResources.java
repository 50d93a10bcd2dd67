/*
 * Static helpers that turn drawable resource ids into Drawables, Glide requests and Bitmaps, all
 * through the ImageResourceLoader singleton. Every method except getDrawableFromContext resolves
 * with the loader's own context field, and each loadDrawable call passes 0 as its third argument.
 * The two Bitmap methods first look up the density the resource was stored for, pass it to
 * ImageResourceLoader.decodeDrawable, and use BitmapFactory only when that returns null.
 */
package com.syradex.lib.images;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

public final class ImageResources {

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ImageResourceLoader.getInstance().loadDrawable(resId, ImageResourceLoader.getInstance().context, 0);
    }

    public static Drawable getDrawableFromTypedArray(@NonNull final TypedArray a, final int index) {
        // getResourceId returns the default 0 when the attribute at index is unset or is not a
        // resource reference, so 0 is what reaches the loader then.
        int resId = a.getResourceId(index, 0);
        return ImageResourceLoader.getInstance().loadDrawable(resId, ImageResourceLoader.getInstance().context, 0);
    }

    public static Drawable getThemedDrawable(@DrawableRes int id, Resources.Theme theme) {
        Drawable drawable = ImageResourceLoader.getInstance().loadDrawable(id, ImageResourceLoader.getInstance().context, 0);
        // The theme is applied to the drawable in place only when a drawable came back, it reports
        // it can take a theme, and a theme was given; otherwise it is returned untouched.
        if (drawable != null && drawable.canApplyTheme() && theme != null) {
            drawable.applyTheme(theme);
        }
        return drawable;
    }

    public static Drawable getDrawableFromContext(final Context mc, @DrawableRes int resId) {
        return ImageResourceLoader.getInstance().loadDrawable(resId, mc, 0);
    }

    public static RequestBuilder<Drawable> loadDrawableRequest(RequestManager l, Integer id) {
        Drawable drawable = ImageResourceLoader.getInstance().loadDrawable(id, ImageResourceLoader.getInstance().context, 0);
        // A BitmapDrawable is unwrapped so Glide gets its Bitmap; any other drawable, null
        // included, goes to load(Drawable) as it is.
        boolean mIn = drawable instanceof BitmapDrawable;
        RequestBuilder<Drawable> requestBuilder = mIn ? l.as(Drawable.class).load(((BitmapDrawable) drawable).getBitmap()) : l.as(Drawable.class).load(drawable);

        // Disk caching is turned off for this request; the source is an in-memory object, not a
        // path or URL.
        return requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
    }

    public static <T> RequestBuilder<T> applyPlaceholder(RequestBuilder<T> builder, int placeholderId) {
        Drawable placeholderDrawable = ImageResourceLoader.getInstance().loadDrawable(placeholderId, ImageResourceLoader.getInstance().context, 0);
        return builder.placeholder(placeholderDrawable);
    }

    public static RequestBuilder<Drawable> applyErrorDrawable(RequestBuilder<Drawable> builder, int errorDrawableId) {
        Drawable errorDrawable = ImageResourceLoader.getInstance().loadDrawable(errorDrawableId, ImageResourceLoader.getInstance().context, 0);
        return builder.error(errorDrawable);
    }

    public static Bitmap getBitmap2(Resources res, int resId) {
        Context context = ImageResourceLoader.getInstance().context;
        // 取资源所对应的密度
        TypedValue value = new TypedValue();
        // Density 0 asks for the value at the device's current density, and resolveRefs true
        // follows references; value.density then holds the density of the matched resource.
        context.getResources().getValueForDensity(resId, 0, value, true);
        Bitmap bitmap = ImageResourceLoader.decodeDrawable(context, resId, value.density, 0, null);
        if (bitmap == null) {
            // 系统原生方式加载
            bitmap = BitmapFactory.decodeResource(res, resId);
        }
        return bitmap;
    }

    public static Bitmap decodeBitmap(Resources resources, int id, BitmapFactory.Options options) {
        Context context = ImageResourceLoader.getInstance().context;
        // 取资源所对应的密度
        TypedValue value = new TypedValue();
        context.getResources().getValueForDensity(id, 0, value, true);
        Bitmap bitmap = ImageResourceLoader.decodeDrawable(context, id, value.density, 0, options);
        if (bitmap == null) {
            // With inJustDecodeBounds set, a null bitmap is the normal result, so if the loader
            // already filled positive outWidth and outHeight the method returns null without
            // calling BitmapFactory; in every other case BitmapFactory decodes with the same
            // options.
            if (options.inJustDecodeBounds && options.outWidth > 0 && options.outHeight > 0) {
                bitmap = null;
            } else {
                // 系统原生方式加载
                bitmap = BitmapFactory.decodeResource(resources, id, options);
            }
        }
        return bitmap;
    }

}
