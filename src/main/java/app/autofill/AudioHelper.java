/*
 * Static one-line wrappers over platform calls: a no-op, hiding a notification channel's badge,
 * and starting an audio focus request builder with a fixed gain.
 */
package app.autofill;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class AudioHelper {
    public static void noop() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(3);
    }
}
