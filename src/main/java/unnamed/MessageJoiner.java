package unnamed;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class MessageJoiner {
    private MessageJoiner() {
    }

    public static String join(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
