package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class IntFieldWriter {
    private IntFieldWriter() {
    }

    public static void appendIndexed(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
