package text;

/**
 * Helpers for texts and events: appends a character array and returns the text; appends a character
 * array.
 */
public final class CharArrays {
    private CharArrays() {
    }

    public static String appendAndBuild(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
