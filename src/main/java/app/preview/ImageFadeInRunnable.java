/*
 * Shows the loaded drawable in imageView, fades it to full opacity over 800 ms, then runs
 * ImageFadeOutRunnable as the end action.
 */
package app.preview;

import app.strings.StringDecoder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import logging.Logger;

public final class ImageFadeInRunnable implements Runnable {
    public final /* synthetic */ Drawable $drawable;
    public final /* synthetic */ ImageView $imageView;
    public final /* synthetic */ PreviewHolder this$0;

    public ImageFadeInRunnable(Drawable drawable, ImageView imageView, PreviewHolder previewHolder) {
        this.this$0 = previewHolder;
        this.$imageView = imageView;
        this.$drawable = drawable;
    }

    @Override
    public final void run() {
        Logger.info(StringDecoder.decode("W}wxiqGeppKeppiv}Gsrxvsppiv"), StringDecoder.decode("tmg vieh}"));
        PreviewHolder previewHolder = this.this$0;
        // Cleared first because this task is no longer pending once it runs.
        previewHolder.pendingTask = null;
        ImageView imageView = this.$imageView;
        Drawable drawable = this.$drawable;
        imageView.setImageDrawable(drawable);
        // The animator stays in the holder until ImageFadeOutRunnable clears it. That runnable
        // leaves imageView at alpha 0, so a later run fades up from transparent.
        previewHolder.animator = imageView.animate().alpha(1.0f).setDuration(800L).withEndAction(new ImageFadeOutRunnable(drawable, imageView, previewHolder));
    }

}
