package text;

/**
 * Helpers for texts and events: appends a label, a value and the next label; joins a prefix, a
 * value and a suffix; joins two labelled values.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static void appendWrapped(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    public static String build(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    public static String build(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    public static String concat(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
