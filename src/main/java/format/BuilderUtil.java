package format;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static void appendValue(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
