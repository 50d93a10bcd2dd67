package chars;

/**
 * Helpers for texts and events: joins a character array and a value; tests a text against a
 * character array.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String appendChars(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static boolean startsWith(char[] prefix, String text) {
        return text.startsWith(new String(prefix));
    }

    public static String buildKey(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
