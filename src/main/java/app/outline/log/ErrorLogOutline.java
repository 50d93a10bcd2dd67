package app.outline.log;

import android.util.Log;

/** Helpers for texts and events: logs a labelled error. */
public final class ErrorLogOutline {
    private ErrorLogOutline() {
    }

    public static void logError(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }
}
