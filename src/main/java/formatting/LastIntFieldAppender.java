package formatting;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class LastIntFieldAppender {
    private LastIntFieldAppender() {
    }

    public static String appendLast(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
