package app.ui6;

import java.util.LinkedList;

/**
 * Helper class for queue with maximum size.
 */
public final class BoundedQueue<T> {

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

    public final void clear() {
        items.clear();
    }
}
