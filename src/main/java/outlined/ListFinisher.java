package outlined;

/**
 * Builds toString() and log texts: appends the last value and the closing character and returns the text.
 */
public final class ListFinisher {
    private ListFinisher() {
    }

    public static String finishWithList(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
