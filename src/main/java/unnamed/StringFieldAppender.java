package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class StringFieldAppender {
    private StringFieldAppender() {
    }

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendString(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
