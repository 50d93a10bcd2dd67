package app.chars;

/** Helpers for texts and events: appends a character array. */
public final class CharArrayAppender {
    private CharArrayAppender() {
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
