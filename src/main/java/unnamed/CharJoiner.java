package unnamed;

/** Helpers for texts and events: appends a character array and returns the text. */
public final class CharJoiner {
    private CharJoiner() {
    }

    public static String join(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }
}
