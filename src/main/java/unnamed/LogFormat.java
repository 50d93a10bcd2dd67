package unnamed;

import android.util.Log;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; logs a
 * labelled value.
 */
public final class LogFormat {
    private LogFormat() {
    }

    public static void appendWithSuffix(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendAndLog(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }
}
