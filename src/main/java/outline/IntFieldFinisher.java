package outline;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class IntFieldFinisher {
    private IntFieldFinisher() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
