package unnamed;

/**
 * Helpers for texts and events: appends a character array and returns the text; appends a value and
 * a label and returns the text; appends a field value and the label of the next field.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }

    public static String join(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }

    public static void appendStrings(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendValueAndLabel(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendInt(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String appendChars(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }
}
