package unnamed;

import analytics.AnalyticsTracker;

/**
 * Helpers for texts and events: puts an event parameter and hands back the next key; appends a
 * value and a label and returns the text.
 */
public final class EventUtils {
    private EventUtils() {
    }

    public static String resolveKey(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }
}
