/*
 * Five static methods share one body: each appends the value, then the next field's label, to the
 * caller's builder and returns nothing, so a toString() text grows in place.
 */
package unnamed;

/**
 * Builds toString() and log texts: appends a field value and the label of the next field.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        // A null value appends "null"; value 3 with label ", b=" adds "3, b=".
        builder.append(value).append(nextLabel);
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendString(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendValue(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendWithSuffix(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
