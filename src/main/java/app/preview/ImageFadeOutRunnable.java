/*
 * Ends a fade: copies the drawable into the holder's thumbnailView, hides imageView by setting its
 * alpha to 0, and schedules the next rotation.
 */
package app.preview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageFadeOutRunnable implements Runnable {
    public final /* synthetic */ Drawable $drawable;
    public final /* synthetic */ ImageView $imageView;
    public final /* synthetic */ PreviewHolder this$0;

    public ImageFadeOutRunnable(Drawable drawable, ImageView imageView, PreviewHolder previewHolder) {
        this.this$0 = previewHolder;
        this.$drawable = drawable;
        this.$imageView = imageView;
    }

    @Override
    public final void run() {
        PreviewHolder previewHolder = this.this$0;
        // Cleared first because the animation has finished.
        previewHolder.animator = null;
        ImageView imageView2 = previewHolder.thumbnailView;
        if (imageView2 != null) {
            imageView2.setImageDrawable(this.$drawable);
        }
        // Without this reset, the next fade-in would start already opaque.
        this.$imageView.setAlpha(0.0f);
        PreviewHolder.scheduleRotation(previewHolder);
    }
}
