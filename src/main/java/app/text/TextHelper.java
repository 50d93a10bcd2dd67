package app.text;

/**
 * Helpers for texts and events: appends a character array; appends a field value and the label of
 * the next field.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static void appendChars(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static void appendFlag(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
