package unnamed;

import analytics.AnalyticsTracker;

/** Helpers for texts and events: puts an event parameter and hands back the next key. */
public final class LongParamChain {
    private LongParamChain() {
    }

    public static String putThenKey(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }
}
