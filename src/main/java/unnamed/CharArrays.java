package unnamed;

/** Helpers for texts and events: appends a character array and returns the text. */
public final class CharArrays {
    private CharArrays() {
    }

    public static String appendTo(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }
}
