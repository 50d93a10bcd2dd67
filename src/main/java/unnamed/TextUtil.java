package unnamed;

/** Helpers for texts and events: joins texts; joins a character array and a value. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, Object value, String second, Object value2) {
        return first + value + second + value2;
    }

    public static String appendChars(char[] chars, Object value) {
        return new String(chars) + value;
    }
}
