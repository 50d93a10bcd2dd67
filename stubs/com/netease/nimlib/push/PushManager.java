// Stand-in for the IM SDK's push-side manager (the SDK is not served in a usable version): the
// SDK kept its long link in a push process whose session id tagged that side's reports. Here the
// link and the UI side are one process, so the session is the UI side's current trace.
package com.netease.nimlib.push;

import com.netease.nimlib.biz.TraceManager;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return TraceManager.getInstance().getTraceId();
    }
}
