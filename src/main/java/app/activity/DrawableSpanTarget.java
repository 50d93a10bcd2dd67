/*
 * Glide target that turns a loaded drawable into an image span over a fixed range of a
 * SpannableStringBuilder. It caches the drawable under its key and then passes the updated builder
 * to a callback.
 */
package app.activity;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import app.text.span2.DrawableImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableSpanTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * The map is shared with the caller. Each ready load stores its drawable under key, replacing
     * any earlier entry for that key.
     */
    public final Map<String, Drawable> drawableCache;
    public final String key;
    public final int width;
    public final int height;
    public final SpannableStringBuilder builder;
    public final int start;
    public final int end;
    public final Function1<SpannableStringBuilder, Unit> onSpanApplied;

    public DrawableSpanTarget(LinkedHashMap map, String key, int width, int height, SpannableStringBuilder spannableStringBuilder, int start, int end, Function1 onSpanApplied) {
        this.drawableCache = map;
        this.key = key;
        this.width = width;
        this.height = height;
        this.builder = spannableStringBuilder;
        this.start = start;
        this.end = end;
        this.onSpanApplied = onSpanApplied;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {}

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;
        drawableCache.put(key, drawable);
        // An image span sizes and draws its drawable from the bounds, so they must be set here.
        // They are fixed at width by height, whatever the image's own size.
        drawable.setBounds(0, 0, width, height);
        DrawableImageSpan span = new DrawableImageSpan(drawable);
        SpannableStringBuilder builder = this.builder;
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
        // start..end is not covered by the span.
        builder.setSpan(span, start, end, 33);
        onSpanApplied.invoke(builder);
    }
}
