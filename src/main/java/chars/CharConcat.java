package chars;

/** Helpers for texts and events: joins a character array and a value. */
public final class CharConcat {
    private CharConcat() {
    }

    public static String concatChars(char[] chars, Object value) {
        return new String(chars) + value;
    }
}
