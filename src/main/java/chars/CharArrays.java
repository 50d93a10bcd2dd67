package chars;

/**
 * Helpers for texts and events: appends a character array; tests a text against a character array.
 */
public final class CharArrays {
    private CharArrays() {
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static boolean matches(char[] chars, String text) {
        return new String(chars).equals(text);
    }
}
