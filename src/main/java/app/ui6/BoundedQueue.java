package app.ui6;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper class for queue with maximum size.
 */
public class BoundedQueue<T> {

    public final int capacity;

    public final LinkedList<T> items;

    public BoundedQueue() {
        // With Integer.MAX_VALUE as capacity, the queue is effectively unbounded.
        this(Integer.MAX_VALUE);
    }

    public BoundedQueue(int maxSize) {
        this.capacity = maxSize;
        this.items = new LinkedList<>();
    }

    public final boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * When full, the oldest item is dropped first, so the size stays within capacity. A capacity
     * of 0 or less still keeps one item.
     */
    public final void offer(T item) {

        if (items.size() >= capacity) {
            items.poll();
        }

        items.offer(item);
    }

    /** The same as offer; the IM SDK's packet trimmer queues through this name and overrides it. */
    public void add(T item) {
        offer(item);
    }

    /** A copy of the items, oldest first. */
    public final List<T> toList() {
        return new ArrayList<>(items);
    }

    public final void clear() {
        items.clear();
    }
}
