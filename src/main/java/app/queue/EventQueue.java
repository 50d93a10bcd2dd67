/*
 * Keeps a first-in, first-out queue of strings in its own SharedPreferences file, storing each
 * item under the decimal string of a sequence number. Two long counters give the next key to read
 * and the next key to write; removeFirst advances the first and appendEvent the second.
 * ensureCounters seeds five keys, which is why size3 subtracts five from the entry count, and it
 * resets both counters to 0 whenever the queue drains. The synchronized operations pair their
 * edits with notifyChange, which stamps a time and posts a NotifyTask to the host TaskManager for
 * the registered ActionCallbacks.
 */
package app.queue;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.DB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dispatch3.NotifyTask;
import app.tasks.Marker;
import app.tasks.TaskManager;
import app.tasks2.StringMapper;

import unnamed.Logger2;

public final class EventQueue {

    public final SharedPreferences prefs;

    /**
     * Holds the ActionCallbacks that notifyChange hands to each NotifyTask.
     */
    public final List<ActionCallback> events = Collections.synchronizedList(new ArrayList<ActionCallback>());

    /**
     * A capacity of zero or less means offer never rejects an event.
     */
    public final int capacity;
    public final Marker host;

    public EventQueue(final Context context,
                      final Marker host,
                      final String name,
                      final int capacity) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.host = host;
        this.capacity = capacity;

        // Runs before any counter is read, so both counters start at 0 in a fresh file; on an
        // empty queue it also discards leftover counter values.
        ensureCounters();
    }

    /**
     * Reads the same literal key that notifyChange stamps for ordinals 1 and 2, so it returns that
     * time in milliseconds, or 0 if it was never written.
     */
    public synchronized long getHead() {
        // Shift-decode the obfuscated key
        char[] chars = new char[23];
        for (int i = 0; i < 23; i++) {
            int c = "pewxcviqszicxmqicqmppmw".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return prefs.getLong(new String(chars), 0);
    }

    /**
     * Counts items as all entries minus the five keys ensureCounters seeds; for example, 8 entries
     * means 3 items. The result is clamped at 0, so a file with fewer keys reports empty.
     */
    public synchronized int size3() {
        return Math.max(0, prefs.getAll().size() - 5);
    }

    public synchronized boolean isFull() {
        if (capacity <= 0) return false;
        return size3() >= capacity;
    }

    /**
     * With capacity 2 and two items stored, isFull is true, so the event is dropped and false is
     * returned with no notification.
     */
    public synchronized boolean offer(final String event) {
        if (isFull()) {
            return false;
        } else {
            appendEvent(event);
            notifyChange(ChangeType.Add);
            return true;
        }
    }

    public synchronized void clearAll() {
        // The loop also stops when removeFirst finds no entry under the head key, so a gap cannot
        // make it spin. RemoveAll is sent even if nothing was removed.
        while (size3() > 0 && removeFirst()) {}
        notifyChange(ChangeType.RemoveAll);
    }
    public synchronized void removeFirstAndNotify() {
        // Sends the Remove notification even when removeFirst returned false.
        removeFirst();
        notifyChange(ChangeType.Remove);
    }

    /**
     * Returns null when the queue is empty; otherwise it returns the string stored under the
     * counter value read here, or null if that key is missing.
     */
    public synchronized String peekFirst() {
        if (size3() <= 0) return null;
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "viehcmrhi|".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        long head = prefs.getLong(new String(chars), 0);
        return prefs.getString(Long.toString(head), null);
    }

    /**
     * Writes and sends Update only when the queue is non-empty and an item already exists under
     * the key the counter names; otherwise nothing changes.
     */
    public synchronized void updateLatest(final String newEventString) {
        if (size3() <= 0) return;

        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "viehcmrhi|".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        final long head = prefs.getLong(new String(chars), 0);
        if (!prefs.contains(Long.toString(head))) return;

        prefs.edit().putString(Long.toString(head), newEventString).apply();
        notifyChange(ChangeType.Update);
    }

    /**
     * Drains the whole queue, maps each item, drops null results and re-appends the rest in their
     * original order, with one UpdateAll notification. For example, items a, b, c with the mapper
     * returning null for b leave a, c.
     */
    public synchronized void transformAll(final StringMapper mapper) {
        if (size3() <= 0) return;

        final ArrayList<String> currentItems = new ArrayList<>();
        final ArrayList<String> transformedItems = new ArrayList<>();

        // Draining to empty makes removeFirst call ensureCounters, so the re-appended items are
        // written from key 0 again.
        while (size3() > 0) {

            currentItems.add(peekFirst());
            if (!removeFirst()) {
                break;
            }
        }

        for (final String item : currentItems) {
            final String newItem = mapper.map(item);
            if (newItem != null) {
                transformedItems.add(newItem);
            }
        }

        for (final String item : transformedItems) {
            appendEvent(item);
        }

        notifyChange(ChangeType.UpdateAll);
    }

    /**
     * Not synchronized itself, but every caller shown is a synchronized method. Returns false when
     * the queue is empty or no entry exists under the head key; otherwise it deletes that entry
     * and advances head by one in a single edit.
     */
    public boolean removeFirst() {
        if (size3() <= 0)
            return false;
        long head = prefs.getLong(ReviewConfig.decode("viehcmrhi|"), 0);
        if (!prefs.contains(Long.toString(head)))
            return false;

        prefs.edit()
                .remove(Long.toString(head))
                .putLong(ReviewConfig.decode("viehcmrhi|"), head + 1)
                .apply();

        // Once the last item is gone, ensureCounters resets both counters, so the next item is
        // stored under key 0.
        if (size3() <= 0)
            ensureCounters();

        return true;
    }

    /**
     * Stores the event under the current tail value and increments tail in one edit; for example,
     * tail 7 stores under key "7" and leaves tail at 8. Neither checks capacity nor notifies.
     */
    public void appendEvent(final String event) {
        long tail = prefs.getLong(ReviewConfig.decode("{vmxicmrhi|"), 0);
        prefs.edit()
                .putString(Long.toString(tail), event)
                .putLong(ReviewConfig.decode("{vmxicmrhi|"), tail + 1)
                .apply();
    }

    /**
     * Stamps System.currentTimeMillis() for ordinal 0, for 1 or 2, or for 3 or 4, and stamps
     * nothing for any other ordinal. Callbacks are reached only through a NotifyTask posted on the
     * host TaskManager, and only when Logger2.copyListSafely returns a non-empty list.
     */
    public void notifyChange(ChangeType type) {
        // Each group of change types stamps its own timestamp key
        switch (type.ordinal()) {
            case 0: {
                long now = System.currentTimeMillis();
                char[] chars = new char[20];
                for (int i = 0; i < 20; i++) {
                    int c = "pewxcehhcxmqicqmppmw".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                prefs.edit().putLong(new String(chars), now).apply();
                break;
            }
            case 3:
            case 4: {
                long now = System.currentTimeMillis();
                char[] chars = new char[23];
                for (int i = 0; i < 23; i++) {
                    int c = "pewxcythexicxmqicqmppmw".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                prefs.edit().putLong(new String(chars), now).apply();
                break;
            }
            case 1:
            case 2: {
                long now = System.currentTimeMillis();
                char[] chars = new char[23];
                for (int i = 0; i < 23; i++) {
                    int c = "pewxcviqszicxmqicqmppmw".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                prefs.edit().putLong(new String(chars), now).apply();
                break;
            }
            default:
                break;
        }
        final ArrayList<ActionCallback> localChangeListenerList = Logger2.copyListSafely(events);
        if (localChangeListenerList.isEmpty()) return;
        NotifyTask task = new NotifyTask(this, 2, localChangeListenerList, type);
        ((TaskManager) host).post(task);
    }

    /**
     * Clears both counters when the queue is empty, then sets each of the five keys to 0 if
     * getLong returns the -1 default for a missing key. A stored value of -1 would also be reset.
     */
    public void ensureCounters() {
        if (size3() <= 0) {
            prefs.edit()
                    .remove(ReviewConfig.decode("{vmxicmrhi|"))
                    .remove(ReviewConfig.decode("viehcmrhi|"))
                    .apply();
        }
        if (prefs.getLong(ReviewConfig.decode("{vmxicmrhi|"), -1) == -1) {
            prefs.edit().putLong(ReviewConfig.decode("{vmxicmrhi|"), 0).apply();
        }
        if (prefs.getLong(ReviewConfig.decode("viehcmrhi|"), -1) == -1) {
            prefs.edit().putLong(ReviewConfig.decode("viehcmrhi|"), 0).apply();
        }
        if (prefs.getLong(ReviewConfig.decode("pewxcehhcxmqicqmppmw"), -1) == -1) {
            prefs.edit().putLong(ReviewConfig.decode("pewxcehhcxmqicqmppmw"), 0).apply();
        }
        if (prefs.getLong(ReviewConfig.decode("pewxcythexicxmqicqmppmw"), -1) == -1) {
            prefs.edit().putLong(ReviewConfig.decode("pewxcythexicxmqicqmppmw"), 0).apply();
        }
        if (prefs.getLong(ReviewConfig.decode("pewxcviqszicxmqicqmppmw"), -1) == -1) {
            prefs.edit().putLong(ReviewConfig.decode("pewxcviqszicxmqicqmppmw"), 0).apply();
        }
    }
}
