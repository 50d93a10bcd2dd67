package unnamed;

/** Helpers for texts and events: appends a character array and returns the text. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String charsToBuilder(char[] chars, StringBuilder builder) {
        return builder.append(chars).toString();
    }
}
