package textformat;

import android.util.Log;

/** Helpers for texts and events: appends a value and logs the text. */
public final class FlagLogger {
    private FlagLogger() {
    }

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
