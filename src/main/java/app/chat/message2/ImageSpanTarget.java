/*
 * A Glide target that places a loaded drawable as a DrawableImageSpan over a fixed start-to-end
 * range of a SpannableStringBuilder. It then hands that builder to a callback. The drawable and
 * its key are passed to the TagSet when the load completes, and the key is passed to remove when
 * Glide clears the load.
 */
package app.chat.message2;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import app.image3.TagSet;
import app.text.span2.DrawableImageSpan;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageSpanTarget extends CustomTarget {
    public final SpannableStringBuilder builder;
    public final int end;
    public final int height;
    public final TagSet<String> imageTarget;
    public final String key;
    public final Function1<SpannableStringBuilder, Unit> onReady;
    public final int start;
    public final int width;

    public ImageSpanTarget(TagSet tagSet, String str, int i, int i2, SpannableStringBuilder spannableStringBuilder, int i3, int i4, Function1<SpannableStringBuilder, Unit> spanReadyCallback) {
        this.imageTarget = tagSet;
        this.key = str;
        this.width = i;
        this.height = i2;
        this.builder = spannableStringBuilder;
        this.start = i3;
        this.end = i4;
        this.onReady = spanReadyCallback;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.imageTarget.remove(this.key);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        this.imageTarget.put(drawable, this.key);
        // Bounds come from the width and height given to the constructor, not from the drawable's
        // own size.
        drawable.setBounds(0, 0, this.width, this.height);
        DrawableImageSpan drawableImageSpan = new DrawableImageSpan(drawable);
        // start must not exceed end, and both must lie within the builder's length, or setSpan
        // throws.
        this.builder.setSpan(drawableImageSpan, this.start, this.end, 33);
        // The callback receives the builder after the span has been attached, so it can push the
        // updated text to its view.
        this.onReady.invoke(this.builder);
    }
}
