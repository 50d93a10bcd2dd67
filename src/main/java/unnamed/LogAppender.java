package unnamed;

import android.util.Log;

/**
 * Helpers for texts and events: logs a labelled value; appends a field value and the label of the
 * next field.
 */
public final class LogAppender {
    private LogAppender() {
    }

    public static void logLabelAndInt(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }

    public static void appendIntAndLabel(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
