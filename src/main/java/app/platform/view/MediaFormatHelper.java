/*
 * Reads the subsample offset key from a media format, giving Long.MAX_VALUE when the key is
 * absent.
 */
package app.platform.view;

import android.media.MediaFormat;

public final class MediaFormatHelper {
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
}
