package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class StringLabelAppender {
    private StringLabelAppender() {
    }

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendStringAndLabel(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
