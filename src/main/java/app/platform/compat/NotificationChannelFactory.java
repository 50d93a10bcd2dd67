/*
 * Creates a notification channel from the caller's id, display name and importance, with no other
 * settings applied.
 */
package app.platform.compat;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel newChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
