// Stand-in for the IM SDK's IPC event collector (the SDK is not served in a usable version): the
// SDK ran its push service in a second process and recorded when the binder to the UI or push
// side died. This stand-in runs in the app's process, with no binder between the sides, so
// there are no such deaths and each list is absent (null), which reports leave out.
package com.netease.nimlib.ipc.binder;

import org.json.JSONArray;

public final class IpcEventCollector {
    private IpcEventCollector() {
    }

    public static JSONArray getUiBinderDeadEvents() {
        return null;
    }

    public static JSONArray getPushBinderDeadEvents() {
        return null;
    }
}
