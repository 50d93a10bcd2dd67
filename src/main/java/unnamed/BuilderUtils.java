package unnamed;

/**
 * Helpers for texts and events: appends a text and returns the whole; appends a field value and the
 * label of the next field.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String append(String prefix, StringBuilder builder) {
        return builder.append(prefix).toString();
    }

    public static void appendWithSuffix(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
