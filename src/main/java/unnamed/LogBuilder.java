package unnamed;

/** Helpers for texts and events: appends a field value and the label of the next field. */
public final class LogBuilder {
    private LogBuilder() {
    }

    public static void appendValue(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
