package unnamed;

import android.util.Log;

import analytics.AnalyticsTracker;

/**
 * Helpers for texts and events: logs a labelled error; puts an event parameter and hands back the
 * next key.
 */
public final class TrackText {
    private TrackText() {
    }

    public static void logError(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static String putAndNextKey(String key, AnalyticsTracker tracker, Object value, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }
}
