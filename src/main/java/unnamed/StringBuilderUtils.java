package unnamed;

import logging.Logger;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; appends the
 * last value and the closing character and returns the text.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void appendPair(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendValue(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendInt(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Appends the value to the builder and logs the text under the tag at debug level. */
    public static void appendAndLog(StringBuilder builder, Object value, Logger logger, String tag) {
        logger.d(tag, builder.append(value).toString());
    }
}
