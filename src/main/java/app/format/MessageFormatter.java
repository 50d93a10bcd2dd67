package app.format;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
