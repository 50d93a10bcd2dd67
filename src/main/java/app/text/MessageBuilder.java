package app.text;

/**
 * Helpers for texts and events: joins a prefix, a value and a suffix; appends a label, a value and
 * the next label.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String join(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static void appendAll(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    /** A new builder that starts with the value and then the label. */
    public static StringBuilder of(Object value, String label) {
        return new StringBuilder().append(value).append(label);
    }
}
