package app.charlog;

import android.util.Log;

/** Helpers for texts and events: logs a character array. */
public final class CharLogger {
    private CharLogger() {
    }

    public static void logChars(char[] chars, String tag) {
        Log.d(tag, new String(chars));
    }
}
