// Stand-in for the IM SDK's page of server-side sessions (the SDK is not served in a usable
// version).
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class RecentSessionList {
    private final List<RecentSession> sessionList;

    public RecentSessionList(List<RecentSession> sessionList) {
        this.sessionList = sessionList;
    }

    public List<RecentSession> getSessionList() {
        return sessionList;
    }
}
