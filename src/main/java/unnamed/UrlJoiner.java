package unnamed;

/**
 * Helpers for texts and events: appends a value and a label and returns the text; joins two texts.
 */
public final class UrlJoiner {
    private UrlJoiner() {
    }

    public static String join(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }

    public static String join(String text, Object other) {
        return text + other;
    }
}
