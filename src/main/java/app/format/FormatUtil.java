package app.format;

import android.util.Log;

/**
 * Helpers for texts and events: logs a labelled error; joins a prefix, a value and a suffix;
 * appends a value and logs the text; logs a labelled value.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static void logException(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static String buildMessage(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void logPrefixed(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }
}
