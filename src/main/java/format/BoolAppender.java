package format;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class BoolAppender {
    private BoolAppender() {
    }

    public static void appendBool(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
