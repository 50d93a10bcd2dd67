// Stand-in for the IM SDK's notification tag (the SDK is not served in a usable version): the tag
// under which the SDK posts its message notifications, so that they stand apart from the app's
// own notifications with the same ids.
package com.netease.nimlib.notification;

public enum NotificationTagHolder {
    INSTANCE;

    private static final String TAG = "nim_message";

    public String getTag() {
        return TAG;
    }
}
