package params;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts an event parameter and hands back the next key. */
public final class TrackerParams {
    private TrackerParams() {
    }

    public static String put(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }
}
