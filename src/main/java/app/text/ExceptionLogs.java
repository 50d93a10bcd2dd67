package app.text;

import android.util.Log;

/** Helpers for texts and events: logs a labelled error. */
public final class ExceptionLogs {
    private ExceptionLogs() {
    }

    public static void log(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }
}
