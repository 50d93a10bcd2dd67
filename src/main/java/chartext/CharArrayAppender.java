package chartext;

/** Helpers for texts and events: appends a character array. */
public final class CharArrayAppender {
    private CharArrayAppender() {
    }

    public static void appendChars(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
