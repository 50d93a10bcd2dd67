package outline;

import analytics.AnalyticsTracker;
import logging.Logger;

/** Helpers for texts and events: puts an event parameter and hands back the next key. */
public final class JoinHelper {
    private JoinHelper() {
    }

    public static String putLongAndNext(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }

    /** Appends the prefix and the number to the builder and logs the text under the tag at debug level. */
    public static void logIntDebug(String prefix, StringBuilder builder, int value, Logger logger, String tag) {
        logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
