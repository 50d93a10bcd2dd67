package app.params;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts two event parameters. */
public final class TrackParams {
    private TrackParams() {
    }

    public static void putPair(String key, AnalyticsTracker tracker, Object value, String key2, Object value2) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        tracker.putParam(key2, value2 == null ? null : String.valueOf(value2));
    }
}
