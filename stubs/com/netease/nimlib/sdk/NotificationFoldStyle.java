// Stand-in for the IM SDK's notification folding choice (the SDK is not served in a usable
// version): StatusBarNotifier picks its notifier by it (ALL, EXPAND, CONTACT) and NotifyController
// folds a session's pending messages into one notification unless it is CONTACT or EXPAND.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT,
    COMBINE
}
