package app.collections;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts two values into the event, each under its encoded key. */
public final class Functions {

    private Functions() {
    }

    public static void putTwoMappings(String key, AnalyticsTracker tracker, Object value, String key2, Object value2) {
        tracker.putParam(StringDecoder.decode(key), value == null ? null : String.valueOf(value));
        tracker.putParam(StringDecoder.decode(key2), value2 == null ? null : String.valueOf(value2));
    }
}
