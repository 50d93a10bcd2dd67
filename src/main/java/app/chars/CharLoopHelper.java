package app.chars;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String appendNumber(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String appendText(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String joinChars(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
