package formatting;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
