package app.text;

/**
 * Helpers for texts and events: joins a label and a value; tests a text against a character array.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String appendDecoded(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    public static boolean matches(char[] chars, String text) {
        return new String(chars).equals(text);
    }

    public static boolean startsWith(char[] prefix, String text) {
        return text.startsWith(new String(prefix));
    }
}
