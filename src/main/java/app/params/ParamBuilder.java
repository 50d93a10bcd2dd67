package app.params;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts two event parameters. */
public final class ParamBuilder {
    private ParamBuilder() {
    }

    public static void appendParams(AnalyticsTracker tracker, String key, Object value, String key2, Object value2) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        tracker.putParam(key2, value2 == null ? null : String.valueOf(value2));
    }
}
