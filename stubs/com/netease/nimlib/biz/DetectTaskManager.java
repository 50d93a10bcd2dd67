// Stand-in for the IM SDK's network detect tasks (the SDK is not served in a usable version): the
// SDK probed a failing host (route or port) and reported the result to its server; probing
// hosts is not rebuilt here, so a submitted task is written to the SDK log.
package com.netease.nimlib.biz;

import com.netease.nimlib.log.Logger;

import java.util.Map;

public final class DetectTaskManager {
    private DetectTaskManager() {
    }

    public static void submit(Map<String, Object> task) {
        Logger.info("detect task " + task);
    }
}
