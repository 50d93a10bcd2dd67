/*
 * Static helpers that only append to a StringBuilder. Six factories start a new builder with one
 * value. Two joiners append a label, a value, a second label and a second value to the caller's
 * builder and return its whole text. appendBooleanField adds a value and the next label. A builder
 * from a factory can pass through appendBooleanField for middle fields and then through a joiner
 * to finish the text.
 */
package app.text;

/**
 * Helpers for texts and events: starts a builder with a value; joins two labelled values; appends a
 * field value and the label of the next field.
 */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * The result includes whatever the builder already held, since toString reads the whole
     * builder; a null value or label is written as the four letters null.
     */
    public static String build(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builder(Object value) {
        return new StringBuilder().append(value);
    }

    public static String concat(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }

    public static StringBuilder appendState(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder start(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderFor(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Returns nothing, so the caller sees the added value and label only through its own builder.
     */
    public static void appendBooleanField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
