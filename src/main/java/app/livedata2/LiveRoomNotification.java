/*
 * Pairs an integer with either a NotificationCmd or any other value by passing both straight to
 * TaggedValue.
 */
package app.livedata2;

import app.ui5.TaggedValue;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class LiveRoomNotification extends TaggedValue {

    public LiveRoomNotification(final int n, final NotificationCmd notificationCmd) {
        super(n, notificationCmd);
    }

    public LiveRoomNotification(final int n, final Object value) {
        super(n, value);
    }
}
