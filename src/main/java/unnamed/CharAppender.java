package unnamed;

/** Helpers for texts and events: appends a character array and returns the text. */
public final class CharAppender {
    private CharAppender() {
    }

    public static String appendAndBuild(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }

    public static String appendChars(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }
}
