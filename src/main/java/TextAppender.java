/** Builds log texts: appends a field value and the label of the next field. */
public final class TextAppender {
    private TextAppender() {
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
