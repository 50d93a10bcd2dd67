package app.keys;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts a text into the event under the key and returns the next key, decoded. */
public final class ParamKeyBuilder {
    private ParamKeyBuilder() {
    }

    public static String buildKey(String value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, StringDecoder.decode(value));
        return StringDecoder.decode(nextKey);
    }
}
