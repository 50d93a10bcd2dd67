package unnamed;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class BuilderCloser {
    private BuilderCloser() {
    }

    public static String appendLongAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
