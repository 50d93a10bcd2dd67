package unnamed;

import android.util.Log;

import analytics.AnalyticsTracker;

/**
 * Helpers for texts and events: logs a labelled value; puts an event parameter and hands back the
 * next key.
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    public static void logConcat(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }

    public static String putFlagAndKey(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }
}
