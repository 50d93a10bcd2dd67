package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class AppendHelpers {
    private AppendHelpers() {
    }

    public static void appendLabeled(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
