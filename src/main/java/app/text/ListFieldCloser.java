package app.text;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class ListFieldCloser {
    private ListFieldCloser() {
    }

    public static String close(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
