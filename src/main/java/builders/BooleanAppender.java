package builders;

/**
 * Helpers for texts and events: starts a builder with a value; appends a field value and the label
 * of the next field.
 */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static StringBuilder toBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
