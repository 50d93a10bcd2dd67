// Stand-in for the IM SDK's per-user notification check (the SDK is not served in a usable
// version): the SDK kept, per friend, whether their messages are muted, set through its friend
// service. The in-process SDK stand-in has no friend service, so no user is muted.
package com.netease.nimlib.user;

public final class UserNotifyChecker {
    private UserNotifyChecker() {
    }

    /** Whether messages from this account raise a notification. */
    public static boolean needNotify(String account) {
        return true;
    }
}
