package outlines;

/** Helpers for texts and events: appends a field value and the label of the next field. */
public final class StringOutline {
    private StringOutline() {
    }

    public static void appendWithSuffix(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
