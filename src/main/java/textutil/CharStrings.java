package textutil;

/** Helpers for texts and events: joins a character array and a value. */
public final class CharStrings {
    private CharStrings() {
    }

    public static String build(char[] chars, Object value) {
        return new String(chars) + value;
    }
}
