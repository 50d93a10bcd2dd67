/*
 * Static helpers that build platform objects: a picture-in-picture params builder and a
 * notification channel with a fixed id, the caller's name and importance 3. They also provide a
 * no-op and a reset of a bitmap decode option.
 */
package app.platform.compat;

import android.app.NotificationChannel;
import android.app.PictureInPictureParams;
import android.graphics.BitmapFactory;

public final class ChannelCompat {
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static NotificationChannel newFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void noop() {
    }

    public static void clearOutConfig(BitmapFactory.Options opts) {
        // Clears the output config so a later decode on the same options object does not report a
        // stale value from an earlier decode.
        opts.outConfig = null;
    }
}
