package textutil;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String concat(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
