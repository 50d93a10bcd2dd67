package text;

import android.util.Log;

/** Helpers for texts and events: logs a labelled error. */
public final class LogFormat {
    private LogFormat() {
    }

    public static void appendAndLog(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }
}
