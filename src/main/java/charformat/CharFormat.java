package charformat;

/** Helpers for texts and events: appends a character array. */
public final class CharFormat {
    private CharFormat() {
    }

    public static void appendAll(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
