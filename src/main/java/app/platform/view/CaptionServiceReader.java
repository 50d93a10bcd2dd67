/*
 * Reads the caption service number from a MediaFormat, with -1 meaning the key is absent.
 */
package app.platform.view;

import android.media.MediaFormat;

public final class CaptionServiceReader {
    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }
}
