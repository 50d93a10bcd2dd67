package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class StringFields {
    private StringFields() {
    }

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
