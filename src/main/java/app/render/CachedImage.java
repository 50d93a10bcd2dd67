package app.render;

import app.strings.ReviewConfig;

import android.graphics.Bitmap;

/**
 * Snapshot of an {@link ImageSource}'s label and thumbnail bitmap.
 */
public final class CachedImage {
    public final String label;
    public final Bitmap thumbnail;

    /**
     * Constructs an entry from an image source.
     *
     * @param source the image source to take label and thumbnail from
     */
    public CachedImage(ImageSource source) {
        ReviewConfig.decodeString("");
        ImageSource.ImageKind contentType = ImageSource.ImageKind.UNKNOWN;
        ImageSource.ImageStatus status = ImageSource.ImageStatus.UNKNOWN;
        ReviewConfig.decodeString("");
        // Throws NullPointerException when source is null. The thumbnail reference is shared with
        // source, not copied, so recycling it there affects this entry.
        label = source.src;
        thumbnail = source.thumbnail;
    }
}
