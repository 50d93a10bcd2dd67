package util;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts a value into the event under the decoded key and returns the next key, decoded. */
public final class TrackParams {
    private TrackParams() {
    }

    public static String putAndReturnKey(String key, AnalyticsTracker tracker, Object value, String nextKey) {
        tracker.putParam(StringDecoder.decode(key), value == null ? null : String.valueOf(value));
        return StringDecoder.decode(nextKey);
    }
}
