package helpers;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Puts the encoded value into the event under the key and returns the next key, decoded. */
public final class ParamOutline {

    private ParamOutline() {
    }

    public static String withParam(String value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, StringDecoder.decode(value));
        return StringDecoder.decode(nextKey);
    }
}
