package text;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String appendChars(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
