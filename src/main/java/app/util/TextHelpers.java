package app.util;

import analytics.AnalyticsTracker;
import text.StringDecoder;

/** Helpers for event parameters and log lines. */
public final class TextHelpers {

    private TextHelpers() {
    }

    /** Puts the encoded value under the key, and the second value under the encoded second key. */
    public static void fillParams(String value, AnalyticsTracker tracker, String key, String key2, Object value2) {
        tracker.putParam(key, StringDecoder.decode(value));
        tracker.putParam(StringDecoder.decode(key2), value2 == null ? null : String.valueOf(value2));
    }

    /** Appends two labelled flags to the given StringBuilder. */
    public static void appendFlags(String label, StringBuilder builder, boolean flag, String label2, boolean flag2) {
        builder.append(label).append(flag).append(label2).append(flag2);
    }
}
