package app.text;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class ConcatUtil {
    private ConcatUtil() {
    }

    public static String concat(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
