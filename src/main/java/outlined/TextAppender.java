package outlined;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class TextAppender {
    private TextAppender() {
    }

    public static void appendText(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
