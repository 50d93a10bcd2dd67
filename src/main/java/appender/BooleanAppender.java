package appender;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static void appendBoolean(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendLabeled(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
