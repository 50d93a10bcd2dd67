package format;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class CharMessageBuilder {
    private CharMessageBuilder() {
    }

    public static String build(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
