package boolformat;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class BoolFormat {
    private BoolFormat() {
    }

    public static String finish(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
