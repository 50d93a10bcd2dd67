package text;

/** Helpers for texts and events: joins a label and a value; joins a character array and a value. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    public static String join(char[] chars, Object value) {
        return new String(chars) + value;
    }
}
