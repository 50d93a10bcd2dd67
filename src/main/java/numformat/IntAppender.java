package numformat;

/** Helpers for texts and events: appends a field value and the label of the next field. */
public final class IntAppender {
    private IntAppender() {
    }

    public static void appendInt(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
