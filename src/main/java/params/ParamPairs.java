package params;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts two event parameters. */
public final class ParamPairs {
    private ParamPairs() {
    }

    public static void putTwo(AnalyticsTracker tracker, String key, Object value, String key2, Object value2) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        tracker.putParam(key2, value2 == null ? null : String.valueOf(value2));
    }

    public static void putPairs(String key, AnalyticsTracker tracker, Object value, String key2, Object value2) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        tracker.putParam(key2, value2 == null ? null : String.valueOf(value2));
    }
}
