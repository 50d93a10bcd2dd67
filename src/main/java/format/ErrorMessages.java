package format;

import android.util.Log;

/** Helpers for texts and events: logs a labelled error. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void logException(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }
}
