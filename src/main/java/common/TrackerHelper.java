package common;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts a value into the event under the encoded key and returns the next key, decoded. */
public final class TrackerHelper {

    private TrackerHelper() {
    }

    public static String putAndGetKey(String key, AnalyticsTracker tracker, Object value, String nextKey) {
        tracker.putParam(StringDecoder.decode(key), value == null ? null : String.valueOf(value));
        return StringDecoder.decode(nextKey);
    }
}
