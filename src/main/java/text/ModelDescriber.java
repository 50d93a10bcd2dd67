package text;

/** Helpers for texts and events: turns a character array into a log label. */
public final class ModelDescriber {
    private ModelDescriber() {
    }

    public static String newString(char[] chars, Object logWriter) {
        return new String(chars);
    }

    public static String describe(char[] chars, Object logWriter) {
        return new String(chars);
    }
}
