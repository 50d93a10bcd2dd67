/*
 * Pairs an integer with either a NotificationCmd or any other value by passing both straight to
 * TaggedValue.
 */
package app.livedata2;

import app.ui5.TaggedValue;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class LiveGiftNotification extends TaggedValue {
    public LiveGiftNotification(final int n, final NotificationCmd notificationCmd) {
        super(n, notificationCmd);
    }

    public LiveGiftNotification(final int n, final Object value) {
        super(n, value);
    }
}
