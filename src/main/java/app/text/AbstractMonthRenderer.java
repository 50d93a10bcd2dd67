package app.text;

/**
 * Builds toString() and log texts: joins a character array and a value into one text.
 */
public final class AbstractMonthRenderer {
    private AbstractMonthRenderer() {
    }

    public static String appendDigits(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String appendString(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
