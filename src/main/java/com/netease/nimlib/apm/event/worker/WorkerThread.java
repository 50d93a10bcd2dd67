/*
 * Wraps one started HandlerThread and its Handler so callers can queue Runnables that run one at a
 * time on that thread, or drop all queued ones at once.
 */
package com.netease.nimlib.apm.event.worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.appcompat.widget.DB;

public class WorkerThread {
    private HandlerThread thread = null;
    private Handler handler = null;

    public WorkerThread() {
        char[] chars = new char[19];
        for (int i = 0; i < 19; i++) {
            int c = "IzirxVitsvxI|igyxsv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String threadName = new String(chars);
        this.thread = new HandlerThread(threadName);
        // start() must come before getLooper(), which waits for the looper and gives null if the
        // thread was never started.
        this.thread.start();
        Looper looper = this.thread.getLooper();
        this.handler = new Handler(looper);
    }

    public void cancelAll() {
        // A null token removes every pending callback and message; a task that is already running
        // is not stopped.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void post(Runnable task) {
        this.handler.post(task);
    }
}
