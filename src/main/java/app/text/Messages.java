package app.text;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class Messages {
    private Messages() {
    }

    public static String join(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
