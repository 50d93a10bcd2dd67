package app.format;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class IntFieldCloser {
    private IntFieldCloser() {
    }

    public static String close(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
