/*
 * Wraps an EventQueue, built from a Context, a Marker and a file name with capacity 100, behind
 * methods synchronized on this object. It also relays the queue's change events to registered
 * PayloadListener objects.
 */
package app.attribution3;

import android.content.Context;

import app.queue.ActionCallback;
import app.queue.ChangeType;
import app.queue.EventQueue;
import app.tasks.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtil;

public final class PayloadQueue implements ActionCallback {

    public final EventQueue queue;
    public final List<PayloadListener> items = Collections.synchronizedList(new ArrayList<>());
    public boolean scheduled = false;

    public PayloadQueue(Context context, Marker operationFileManager, String fileName) {
        this.queue = new EventQueue(context, operationFileManager, fileName, Math.max(1, 100));
    }

    /**
     * Despite its name, this offers the string form of item.buildParams() to the queue and returns
     * offer's result.
     */
    public final synchronized boolean contains(ActionHandler item) {
        return this.queue.offer(item.buildParams().toString());
    }

    public final synchronized long getTotalBytes() {
        return this.queue.getHead();
    }

    public final synchronized void flush() {
        this.queue.clearAll();
    }

    public final synchronized int getCount() {
        return this.queue.size3();
    }

    public final synchronized void compact() {
        this.queue.removeFirstAndNotify();
    }

    public final synchronized void remove(ActionHandler item) {
        this.queue.updateLatest(item.getData().toString());
    }

    /**
     * Remove-then-add keeps each listener at most once and moves a re-added one to the end. The
     * scheduled flag makes sure this queue joins queue.events only once.
     */
    public final synchronized void addListener(PayloadListener listener) {
        this.items.remove(listener);
        this.items.add(listener);
        if (!this.scheduled) {
            List listeners = this.queue.events;
            listeners.remove(this);
            listeners.add(this);
            this.scheduled = true;
        }
    }

    @Override
    public final void onEvent(ChangeType type) {
        // This method is not synchronized, and it dispatches over the list that copyListSafely
        // returns rather than over items itself.
        ArrayList<PayloadListener> copy = CollectionUtil.copyListSafely(this.items);
        if (!copy.isEmpty()) {
            for (PayloadListener listener : copy) {
                listener.onEvent(type);
            }
        }
    }
}
