package app.account;

import java.util.List;

import logging.Logger;

/**
 * Builds log and toString() texts from labels and values (labels handed on as the callers hold
 * them), and logs some of them.
 */
public final class LongFieldAppender {
    private LongFieldAppender() {
    }

    /** Ends a toString() field with value, adds it to fields and starts the next one. */
    public static StringBuilder append(StringBuilder builder, Object value, List<? super String> fields) {
        fields.add(builder.append(value).toString());
        return new StringBuilder();
    }

    public static StringBuilder appendLong(StringBuilder builder, Object value, List<? super String> fields) {
        return append(builder, value, fields);
    }

    public static String append(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    /** label + first + label2 + second. */
    public static String append(String label, StringBuilder builder, Object first, String label2, Object second) {
        return builder.append(label).append(first).append(label2).append(second).toString();
    }

    public static String appendValues(String label, StringBuilder builder, Object first, String label2, Object second) {
        return append(label, builder, first, label2, second);
    }

    public static String format(String label, StringBuilder builder, Object first, String label2, Object second) {
        return append(label, builder, first, label2, second);
    }

    public static String build(String label, StringBuilder builder, Object first, String label2, Object second) {
        return append(label, builder, first, label2, second);
    }

    /** Logs label + value under tag. */
    public static void append(String label, Object value, String tag) {
        Logger.i(tag, label + value);
    }

    public static void logValue(String label, Object value, String tag) {
        append(label, value, tag);
    }

    public static void logTagged(String label, Object value, String tag) {
        append(label, value, tag);
    }

    public static void appendException(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.e(tag, builder.append(label).append(error).toString());
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return concat(builder, first, second);
    }

    /** The last field of a toString() text: value and the closing text. */
    public static String appendValue(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendLast(StringBuilder builder, Object value, String end) {
        return appendValue(builder, value, end);
    }

    public static void appendLongField(StringBuilder builder, long value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }
}
