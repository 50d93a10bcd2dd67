package app.activity;

import app.download6.TaskQueue;

/**
 * Pauses the resource download queue while a call screen is open; LogQueue.start() lifts the
 * pause once no call or room screen is left.
 */
public final class DownloadBootstrap {

    private DownloadBootstrap() {
    }

    /** Tasks already running finish; queued ones wait until the queue is started again. */
    public static void stop() {
        synchronized (TaskQueue.INSTANCE) {
            TaskQueue.isPaused = true;
        }
    }
}
