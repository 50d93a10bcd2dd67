package app.format;

import analytics.AnalyticsTracker;

/**
 * Helpers for texts and events: puts an event parameter and hands back the next key; turns a
 * character array into a log label.
 */
public final class FieldFormatter {
    private FieldFormatter() {
    }

    public static String putAndNextKey(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }

    public static String putField(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }

    /** The characters as a log label. */
    public static String buildTag(char[] chars, Object logWriter) {
        return new String(chars);
    }

    public static String format(char[] chars, Object logWriter) {
        return new String(chars);
    }
}
