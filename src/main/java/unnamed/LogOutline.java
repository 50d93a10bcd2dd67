package unnamed;

import android.util.Log;

/** Helpers for texts and events: logs a labelled value. */
public final class LogOutline {
    private LogOutline() {
    }

    public static void logEntry(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }
}
