package unnamed;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts an event parameter and hands back the next key. */
public final class KeyedParams {
    private KeyedParams() {
    }

    public static String putThenKey(String key, AnalyticsTracker tracker, Object value, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }
}
