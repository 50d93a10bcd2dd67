package formatting;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
