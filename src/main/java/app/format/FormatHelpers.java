package app.format;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts an event parameter and hands back the next key; appends a label, a value and the next label. */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    public static String putIndexed(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }

    public static void appendBetween(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
