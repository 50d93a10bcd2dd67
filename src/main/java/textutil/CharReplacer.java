package textutil;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class CharReplacer {
    private CharReplacer() {
    }

    public static String appendAndBuild(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
