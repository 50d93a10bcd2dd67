package app.textutil;

import android.util.Log;

/** Helpers for texts and events: logs a labelled error; tests a text against a character array. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static void appendAndLog(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static boolean matches(char[] chars, String text) {
        return new String(chars).equals(text);
    }
}
