// Stand-in for the IM SDK's per-message options (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Counts in the session's unread count. */
    public boolean enableUnreadCount = true;
    /** Pushed to the receiver when offline. */
    public boolean enablePush = true;
    /** The offline push names the sender. */
    public boolean enablePushNick = true;
}
