package logformat;

import android.util.Log;

/** Helpers for texts and events: logs a labelled value. */
public final class BoolLogHelper {
    private BoolLogHelper() {
    }

    public static void log(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }
}
