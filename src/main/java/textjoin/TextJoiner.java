package textjoin;

import android.util.Log;

/** Helpers for texts and events: joins a prefix, a value and a suffix; appends a value and logs the text. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String joinClass(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static void logBoolean(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
