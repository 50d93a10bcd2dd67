package app.text;

/** Helpers for texts and events: joins a character array and a value; appends a character array. */
public final class CharArrays {
    private CharArrays() {
    }

    public static String concatChars(char[] chars, Object value) {
        return new String(chars) + value;
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
