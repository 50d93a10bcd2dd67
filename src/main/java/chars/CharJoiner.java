package chars;

/** Helpers for texts and events: joins a character array and a value. */
public final class CharJoiner {
    private CharJoiner() {
    }

    public static String join(char[] chars, Object value) {
        return new String(chars) + value;
    }
}
