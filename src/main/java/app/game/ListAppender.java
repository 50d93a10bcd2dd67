package app.game;

import java.util.List;

import analytics.AnalyticsTracker;
import app.util.ListCopies;

/**
 * Helpers for texts and events: appends a list (or other field value) and the label of the next
 * field to a builder; adds a builder's text to a list of entries; puts an event parameter and hands
 * back the next parameter's key; copies a message's repeated field.
 */
public final class ListAppender {
    private ListAppender() {
    }

    // The event form: put the value under the key, then hand back the next key.

    public static String putParam(String value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value);
        return nextKey;
    }

    // The text form: a field's value, then the label of the field that follows it.

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    /** The label, a number and the label of the field that follows it. */
    public static void appendAround(String label, StringBuilder builder, long value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    // The entry forms of a message's text: the builder's whole text becomes one entry.

    public static void addEntry(StringBuilder builder, Object value, List entries) {
        entries.add(builder.append(value).toString());
    }

    public static void addEntry(String label, String value, List entries) {
        entries.add(label + value);
    }

    /** An unmodifiable copy of a repeated field; a null element fails with the field's name. */
    public static <T> List<T> immutableCopy(char[] name, List<T> list) {
        return ListCopies.immutableCopy(name, list);
    }
}
