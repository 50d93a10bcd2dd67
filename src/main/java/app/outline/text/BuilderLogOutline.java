package app.outline.text;

import android.util.Log;

/** Helpers for texts and events: appends a value and logs the text. */
public final class BuilderLogOutline {
    private BuilderLogOutline() {
    }

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
