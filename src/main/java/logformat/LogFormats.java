package logformat;

import android.util.Log;

/** Helpers for texts and events: joins a label and a value; logs a labelled error. */
public final class LogFormats {
    private LogFormats() {
    }

    public static String appendInt(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    public static void logException(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }
}
