/*
 * Reads a MediaFormat frame rate as a float, returning -1.0 when the key is absent.
 */
package app.platform.view;

import android.media.MediaFormat;

public final class FrameRateReader {
    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE, -1.0f);
    }
}
