package textjoin;

import android.util.Log;

/** Helpers for texts and events: logs a labelled error. */
public final class ErrorJoiner {
    private ErrorJoiner() {
    }

    public static void logError(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }
}
