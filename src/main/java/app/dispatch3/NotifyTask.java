package app.dispatch3;

import java.util.List;

import app.queue.ActionCallback;
import app.queue.ChangeType;
import app.queue.EventQueue;

/**
 * Runs one deferred notice picked by kind; kind 2 (EventQueue.notifyChange) hands the queue's
 * change to each listener of the snapshot it was given, in order, on the task host's thread.
 */
public final class NotifyTask implements Runnable {
    public final EventQueue queue;
    public final int kind;
    public final List<ActionCallback> listeners;
    public final ChangeType type;

    public NotifyTask(EventQueue queue, int kind, List<ActionCallback> listeners, ChangeType type) {
        this.queue = queue;
        this.kind = kind;
        this.listeners = listeners;
        this.type = type;
    }

    @Override
    public void run() {
        if (kind == 2) {
            for (ActionCallback listener : listeners) {
                listener.onEvent(type);
            }
        }
    }
}
