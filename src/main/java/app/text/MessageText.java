package app.text;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class MessageText {
    private MessageText() {
    }

    public static String compose(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
}
