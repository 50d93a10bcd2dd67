package logmessage;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts a number into the event under the key and returns the next key, decoded. */
public final class IntParam {

    private IntParam() {
    }

    public static String putAndNextKey(int value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, String.valueOf(value));
        return StringDecoder.decode(nextKey);
    }
}
