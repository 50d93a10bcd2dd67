package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class Logger3 {
    private Logger3() {
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
