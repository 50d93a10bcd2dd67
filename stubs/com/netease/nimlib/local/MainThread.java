// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// SDK hands observers and callbacks their events on the main thread; this runs a task there, at
// once when the caller is already on it.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static volatile Handler handler;

    private MainThread() {
    }

    public static void run(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            task.run();
            return;
        }
        Handler h = handler;
        if (h == null) {
            h = new Handler(main);
            handler = h;
        }
        h.post(task);
    }
}
