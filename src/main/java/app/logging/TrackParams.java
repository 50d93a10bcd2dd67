package app.logging;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts a number into the event under the key and returns the next key, decoded. */
public final class TrackParams {

    private TrackParams() {
    }

    public static String putIntParam(int value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, String.valueOf(value));
        return StringDecoder.decode(nextKey);
    }
}
