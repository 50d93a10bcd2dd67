/*
 * append only forwards to join, so both give the same text for the same three values.
 */
package app.fields;

/** Joins three values into one text. */
public final class StringFieldAppender {
    private StringFieldAppender() {
    }

    public static String join(Object first, Object second, Object third) {
        // A null value appears as the text null rather than failing.
        return String.valueOf(first) + second + third;
    }

    public static String append(Object first, Object second, Object third) {
        return join(first, second, third);
    }
}
