// Stand-in for the IM SDK's timing helpers (the SDK is not served in a usable version), with the
// members that the tree's copies of the SDK call: wrap a task so that a slow one is reported.
package com.netease.nimlib.util;

import android.os.SystemClock;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Hears how many milliseconds a wrapped task took, when that passed its threshold. */
    public interface ElapsedCallback {
        void onElapsed(long elapsedMs);
    }

    /**
     * The task, timed from this call to the moment it starts (its wait in a queue); the callback
     * hears that wait when it is longer than thresholdMs.
     */
    public static Runnable wrapTimedAtStart(final Runnable task, final int thresholdMs, final ElapsedCallback callback) {
        final long created = SystemClock.elapsedRealtime();
        return () -> {
            long waited = SystemClock.elapsedRealtime() - created;
            if (waited > thresholdMs && callback != null) {
                callback.onElapsed(waited);
            }
            task.run();
        };
    }

    /**
     * The task, timed from its start to its end; the callback hears the run time when it is longer
     * than thresholdMs.
     */
    public static Runnable wrapTimed(final Runnable task, final int thresholdMs, final ElapsedCallback callback) {
        return () -> {
            long start = SystemClock.elapsedRealtime();
            task.run();
            long took = SystemClock.elapsedRealtime() - start;
            if (took > thresholdMs && callback != null) {
                callback.onElapsed(took);
            }
        };
    }
}
