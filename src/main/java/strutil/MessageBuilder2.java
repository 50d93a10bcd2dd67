package strutil;

import android.util.Log;

/**
 * Helpers for texts and events: appends a value and logs the text; joins a prefix, a value and a
 * suffix.
 */
public final class MessageBuilder2 {
    private MessageBuilder2() {
    }

    public static void appendFlagAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static String appendClassName(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
