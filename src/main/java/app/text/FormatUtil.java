package app.text;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String buildMessage(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static String appendClassName(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
