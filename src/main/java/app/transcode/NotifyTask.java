/*
 * Delivers one tagged event to the host task's listeners and then drops the work queued on the
 * host's task queue. execute walks host.listeners first, passing the timestamp through
 * ErrorCodes.of together with tag and data. Only after that does it take the queue's pending list,
 * so listeners hear of the event before queued work is withdrawn.
 */
package app.transcode;

import app.callbacks3.ResultListener;

import com.sydatro.Infrastructure.media.sdk.utils.TaskQueue;

import connection.ErrorCodes;

import java.util.Iterator;

public final class NotifyTask extends TaskQueue.Task {
    /**
     * Passed to each listener unchanged, and may be null.
     */
    public final Object data;
    public final MediaTask host;
    public final String tag;
    public final long timestamp;

    public NotifyTask(MediaTask service, long iTimestamp, String iTag, Object iData) {
        this.host = service;
        this.timestamp = iTimestamp;
        this.tag = iTag;
        this.data = iData;
    }

    @Override
    public final void execute() {
        Iterator it = this.host.listeners.iterator();
        while (it.hasNext()) {
            ResultListener listener = (ResultListener) it.next();
            listener.onEvent(ErrorCodes.of(this.timestamp), this.tag, this.data);
        }
        TaskQueue queue = this.host.taskQueue;
        // The pending list's monitor is held while each runnable is taken off the shared static
        // executor, and the list is then cleared.
        synchronized (queue.pending) {
            for (int i = 0; i < queue.pending.size(); i++) {
                Runnable runnable = (Runnable) queue.pending.get(i);
                TaskQueue.executor.remove(runnable);
                if (runnable instanceof TaskQueue.DelayedTask) {
                    TaskQueue.DelayedTask delayedTask = (TaskQueue.DelayedTask) runnable;
                    throw null;
                }
            }
            queue.pending.clear();
        }
    }
}
