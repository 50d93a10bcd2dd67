// Stand-in for the IM SDK's notification channel helper (the SDK is not served in a usable
// version): one notification channel per alert kind (silent, sound, vibration, both), created
// from Android O on, and the id of the channel that a notification goes to. The channels are
// named by their ids.
package com.netease.nimlib.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

final class NotifyTextHelper {
    private static final String DEFAULT = "nim_message_silent";
    private static final String SOUND = "nim_message_sound";
    private static final String VIBRATE = "nim_message_vibrate";
    private static final String SOUND_AND_VIBRATE = "nim_message_sound_vibrate";

    private NotifyTextHelper() {
    }

    /** Creates the four channels (again, which keeps the user's changes) from Android O on. */
    static void init(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(channel(DEFAULT, false, false));
        manager.createNotificationChannel(channel(SOUND, true, false));
        manager.createNotificationChannel(channel(VIBRATE, false, true));
        manager.createNotificationChannel(channel(SOUND_AND_VIBRATE, true, true));
    }

    private static NotificationChannel channel(String id, boolean sound, boolean vibrate) {
        NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
        if (sound) {
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        } else {
            channel.setSound(null, null);
        }
        channel.enableVibration(vibrate);
        return channel;
    }

    /**
     * From Android O on, the channel for the alert: silent when it alerts once or is throttled,
     * else by the sound and vibration flags. Null before O, where the caller picks by itself.
     */
    static String getSoundVibrateText(Context context, boolean alertOnce, boolean throttled, boolean ring, boolean vibrate) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        if (alertOnce || throttled) {
            return getDefaultText(context);
        }
        if (ring && vibrate) {
            return getSoundAndVibrateText(context);
        }
        if (ring) {
            return getSoundText(context);
        }
        return vibrate ? getVibrateText(context) : getDefaultText(context);
    }

    static String getSoundAndVibrateText(Context context) {
        return SOUND_AND_VIBRATE;
    }

    static String getSoundText(Context context) {
        return SOUND;
    }

    static String getVibrateText(Context context) {
        return VIBRATE;
    }

    static String getDefaultText(Context context) {
        return DEFAULT;
    }
}
