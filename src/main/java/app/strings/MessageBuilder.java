package app.strings;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String append(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
