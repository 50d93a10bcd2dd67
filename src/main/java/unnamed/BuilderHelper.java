package unnamed;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; appends a
 * value and a label and returns the text.
 */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static void appendValueAndText(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendIntAndText(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendLong(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String appendStringAndBuild(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
