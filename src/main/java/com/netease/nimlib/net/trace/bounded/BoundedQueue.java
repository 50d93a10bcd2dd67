/*
 * Keeps at most a fixed number of non-null elements in first-in, first-out order, and drops the
 * oldest element when a new one is offered to a full queue. All reads and writes use one backing
 * ArrayDeque. With a capacity of zero, every offer does nothing but still returns true.
 */
package com.netease.nimlib.net.trace.bounded;

import androidx.appcompat.widget.DB;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

public final class BoundedQueue<E> implements Serializable  {

    private static final long serialVersionUID = 0L;

    /**
     * Returns a new empty queue with the given maximum capacity.
     */
    public static <E> BoundedQueue<E> of(int n) {
        return new BoundedQueue<>(n);
    }

    final int capacity;
    private final ArrayDeque<E> queue;

    /**
     * A negative capacity throws IllegalArgumentException before any field is set. The message
     * text is built character by character ahead of the check, and the capacity is also passed to
     * the deque as its initial size.
     */
    private BoundedQueue(int capacity) {
        // 解码参数校验的提示信息
        char[] message = new char[22];
        for (int i = 0; i < 22; i++) {
            int c = "qe|Wm~i ,)w- qywx BA 4".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            message[i] = (char) c;
        }
        Preconditions.checkArgument(
                capacity >= 0, new String(message), capacity);
        this.queue = new ArrayDeque<>(capacity);
        this.capacity = capacity;
    }

    /**
     * 容量为 0 时不保存任何元素；
     * 容量已满，则挤出旧元素：
     * 先移除队列最前面的元素，再在队列最后面插入该元素
     * @param e 非空元素
     * @return 总是 true
     * @throws NullPointerException e 为 null 时
     */
    public boolean offer(E e) {
        Preconditions.checkNotNull(e);
        if (this.capacity == 0) {
            return true;
        }
        // With capacity 3 and A, B, C held, offering D removes A first and leaves B, C, D, so the
        // size never goes above capacity.
        if (this.size2() == this.capacity) {
            this.queue.remove();
        }
        this.queue.add(e);
        return true;
    }

    public E peek() {
        return this.queue.peek();
    }

    public int remainingCapacity() {
        return this.capacity - this.size2();
    }

    public boolean remove2(Object o) {
        return getQueue().remove(Preconditions.checkNotNull(o));
    }

    /**
     * Returns the backing deque itself rather than a copy, so elements added through it are not
     * limited by the eviction in offer.
     */
    public Queue<E> getQueue() {
        return this.queue;
    }

    public int size2() {
        return getQueue().size();
    }

    public Iterator<E> iterator() {
        return this.queue.iterator();
    }
}
