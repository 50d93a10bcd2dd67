/*
 * Static wrappers for building a file-system exception, registering a receiver, seeking media and
 * creating a notification builder.
 */
package app.platform.compat;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;

import android.content.BroadcastReceiver;

import java.nio.file.FileSystemException;

public final class SystemCompat {
    public static FileSystemException newRecursiveDeleteException(String file) {
        // The exception carries no other file, and its reason is always this fixed text.
        return new FileSystemException(file, null, "can't delete recursively");
    }

    public static void registerExportedReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filters, String permission) {
        // Registers with no scheduler handler and passes flags value 2 unchanged.
        activity.registerReceiver(receiver, filters, permission, null, 2);
    }

    public static void seekTo(MediaPlayer player, long sec) {
        // sec is passed unchanged as the seek position, with mode 3.
        player.seekTo(sec, 3);
    }

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
