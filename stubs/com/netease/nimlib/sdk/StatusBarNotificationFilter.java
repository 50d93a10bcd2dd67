// Stand-in for the IM SDK's status-bar notification filter (the SDK is not served in a usable
// version): an app may set one in StatusBarNotificationConfig; NotifyController asks it first
// whether a message must be shown (PERMIT) or not (DENY); any other answer takes the usual checks.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface StatusBarNotificationFilter {
    FilterPolicy apply(IMMessage message);

    enum FilterPolicy {
        PERMIT,
        DENY
    }
}
