package app.text;

/** Helpers for texts and events: appends a character array. */
public final class Chars {
    private Chars() {
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }
}
