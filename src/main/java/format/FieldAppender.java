package format;

/** Helpers for texts and events: appends a quoted field value and the next label. */
public final class FieldAppender {
    private FieldAppender() {
    }

    public static void appendStringField(StringBuilder builder, Object value, char quote, String nextLabel) {
        builder.append(value).append(quote).append(nextLabel);
    }
}
