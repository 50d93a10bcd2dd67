package app.format;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class AppendHelper {
    private AppendHelper() {
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
