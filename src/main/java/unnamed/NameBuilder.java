package unnamed;

/** Helpers for texts and events: appends a character array and returns the text. */
public final class NameBuilder {
    private NameBuilder() {
    }

    public static String appendChars(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }
}
