// Stand-in for the IM SDK's team notification helper (the SDK is not served in a usable
// version): the SDK looked up, per team, whether its messages are muted, and could batch those
// lookups while many messages were notified at once. The in-process SDK stand-in has no team
// service, so no team is muted and there is nothing to look up; the batch mode is only kept.
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class TeamNotifyHelper {
    private static volatile boolean batch;

    private TeamNotifyHelper() {
    }

    public static void setBatch(boolean on) {
        batch = on;
    }

    /** Ends a batch. */
    public static void flushBatch() {
        batch = false;
    }

    /** Whether the message's team has muted its notifications. */
    public static boolean isMuted(IMMessage message) {
        return false;
    }
}
