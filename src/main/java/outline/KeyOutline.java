package outline;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class KeyOutline {
    private KeyOutline() {
    }

    public static String joinWithIndex(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
