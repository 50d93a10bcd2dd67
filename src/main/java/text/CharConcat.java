package text;

/** Helpers for texts and events: joins a character array and a value. */
public final class CharConcat {
    private CharConcat() {
    }

    public static String concat(char[] chars, Object value) {
        return new String(chars) + value;
    }
}
