package format;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class IntFormatter {
    private IntFormatter() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
