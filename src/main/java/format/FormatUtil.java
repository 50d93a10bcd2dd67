package format;

import android.util.Log;

/**
 * Helpers for texts and events: joins a prefix, a value and a suffix; appends a value and logs the
 * text; appends the last value and the closing character and returns the text.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String buildMessage(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static void logWithValue(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static String appendClosing(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
