/*
 * Two entry points into TaskQueue's shared state. enqueue appends a batch of tasks and starts
 * processing if the queue is idle. start clears the paused flag and resumes, but only when nothing
 * is being processed.
 */
package app.activity;

import logging.Logger;
import android.util.Log;

import app.download6.TaskQueue;
import app.strings.StringTable;

import java.util.ArrayList;

public final class LogQueue {

    public static void enqueue(ArrayList list) {
        // Holding the TaskQueue instance lock makes the append and the idle check one step for any
        // other code that locks the same object.
        synchronized (TaskQueue.INSTANCE) {
            Log.d(TaskQueue.TAG, StringTable.ReviewConfig.decodeString("ehhWsyvgi pmwx hs{rpsehWxexi> gpievA") + "false" + StringTable.ReviewConfig.decodeString(" mwHs{rpsehmrkA") + TaskQueue.isProcessing + StringTable.ReviewConfig.decodeString(" mwTeywiHs{rpsehA") + TaskQueue.isPaused + StringTable.ReviewConfig.decodeString(" pmwxA") + list);
            TaskQueue.pendingTasks.addAll(list);
            // When a task is already being processed, the new tasks are only added to
            // pendingTasks.
            if (!TaskQueue.isProcessing) {
                TaskQueue.processNext();
            }
        }
    }

    public static void start() {
        // Inlines the same shift-by-4 decoding as Flows.decodeRotated over a 13-character literal
        // to build the log text.
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int charAt = "wxevxHs{rpseh".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        Logger.INSTANCE.d(TaskQueue.TAG, new String(chars));
        // A start while processing changes nothing, the paused flag included.
        if (!TaskQueue.isProcessing) {
            TaskQueue.isPaused = false;
            TaskQueue.processNext();
        }
    }
}
