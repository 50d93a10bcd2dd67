package unnamed;

/**
 * Helpers for texts and events: joins two labelled values; appends a field value and the label of
 * the next field.
 */
public final class TextAppender {
    private TextAppender() {
    }

    public static String appendParts(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    public static void appendField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendText(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendIntAndText(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
