package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channels of the foreground services. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /** A channel of low importance: its notifications show without sound. */
    public static NotificationChannel create(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }
}
