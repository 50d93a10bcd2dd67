package app.text;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; appends a
 * value and a label and returns the text; joins two labelled values.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static void appendBoolean(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String appendAll(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }

    public static String appendLabeled(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
