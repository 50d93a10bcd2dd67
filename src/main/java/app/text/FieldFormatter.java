package app.text;

/** Helpers for texts and events: turns a character array into a log label. */
public final class FieldFormatter {
    private FieldFormatter() {
    }

    public static String toText(char[] chars, Object logWriter) {
        return new String(chars);
    }
}
