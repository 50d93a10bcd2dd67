/*
 * Each of the five methods appends the value, then the label, to the caller's builder and returns
 * nothing, so further fields continue on that same builder.
 */
package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class IntAppender {
    private IntAppender() {
    }

    /**
     * A null value is written as the text null, and so is a null label, by StringBuilder rules.
     */
    public static void append(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendIndexed(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendInt(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendValue(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendWithLabel(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
