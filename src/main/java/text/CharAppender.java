package text;

/** Helpers for texts and events: appends a character array. */
public final class CharAppender {
    private CharAppender() {
    }

    public static void append(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
