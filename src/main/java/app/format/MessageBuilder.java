package app.format;

/**
 * Helpers for texts and events: joins a prefix, a value and a suffix; appends the last value and
 * the closing character and returns the text.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String build(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static String join(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static String appendClosing(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String buildMessage(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
