/*
 * Listens to an image request for a PreviewHolder. On failure it moves on through
 * PreviewHolder.scheduleRotation. On success it posts an ImageFadeInRunnable on the holder's
 * handler, starting the fade-in and fade-out chain.
 */
package app.preview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import dg2.fR_2;

import com.bumptech.glide.request.target.Target;

public final class GlideImageRequestListener implements fR_2<Drawable> {
    public final /* synthetic */ PreviewHolder this$0;
    public final /* synthetic */ ImageView $imageView;

    public GlideImageRequestListener(PreviewHolder previewHolder, ImageView imageView) {
        this.this$0 = previewHolder;
        this.$imageView = imageView;
    }

    @Override
    public final boolean aK(GlideException e, Object obj, Target<Drawable> target, boolean isCacheChosen) {
        PreviewHolder.scheduleRotation(this.this$0);
        return false;
    }

    @Override
    public final boolean u(Object obj, Object obj2, com.bumptech.glide.load.DataSource dataSource, boolean isCacheChosen) {
        Drawable drawable = (Drawable) obj;
        PreviewHolder previewHolder = this.this$0;
        ImageFadeInRunnable runnable = new ImageFadeInRunnable(drawable, this.$imageView, previewHolder);
        // Stored as pendingTask before posting so the holder references it while it waits;
        // ImageFadeInRunnable clears it on running.
        previewHolder.pendingTask = runnable;
        previewHolder.handler.post(runnable);
        return true;
    }
}
