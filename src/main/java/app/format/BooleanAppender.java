package app.format;

/**
 * Helpers for texts and events: starts a builder with a value; appends a field value and the label
 * of the next field; joins two labelled values.
 */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    public static void appendLabeled(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String build(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    public static String buildMessage(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    public static void appendBoolean(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
