package app.account;

import com.facebook.FacebookSdk;

import java.util.Map;

import logging.Logger;

/**
 * Builds log, message and toString() texts from labels and values, and fills lookup maps. The
 * labels come as the callers hold them and are handed on unchanged.
 */
public final class ExceptionFormatter implements FacebookSdk.InitializeCallback {

    /** Logs that the Facebook SDK finished its start-up. */
    @Override
    public void onInitialized() {
        Logger.d("FacebookInit", "facebook sdk initialized");
    }

    /** label + value + nextLabel, in the builder given. */
    public static StringBuilder format(String label, StringBuilder builder, Object value, String nextLabel) {
        return builder.append(label).append(value).append(nextLabel);
    }

    /** Logs label + error under tag, and returns the text the caller goes on with. */
    public static String format(String label, StringBuilder builder, Throwable error, String tag, String result) {
        Logger.e(tag, builder.append(label).append(error).toString());
        return result;
    }

    public static String formatException(String label, StringBuilder builder, Throwable error, String tag, String result) {
        return format(label, builder, error, tag, result);
    }

    public static StringBuilder buildMessage(String label, StringBuilder builder, Class<?> type, String nextLabel) {
        return format(label, builder, type, nextLabel);
    }

    public static String build(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    public static void append(String label, StringBuilder builder, long value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    public static void appendLong(String label, StringBuilder builder, long value, String nextLabel) {
        append(label, builder, value, nextLabel);
    }

    public static void appendLabeledLong(String label, StringBuilder builder, long value, String nextLabel) {
        append(label, builder, value, nextLabel);
    }

    public static void appendNumberPart(String label, StringBuilder builder, long value, String nextLabel) {
        append(label, builder, value, nextLabel);
    }

    public static void appendValue(String label, StringBuilder builder, long value, String nextLabel) {
        append(label, builder, value, nextLabel);
    }

    public static void appendLabeled(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    /** value + nextLabel: one field of a toString() text. */
    public static void appendValue(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    /** Whether the characters spell name. */
    public static boolean matches(char[] chars, String name) {
        return new String(chars).equals(name);
    }

    public static boolean matchesName(char[] chars, String name) {
        return matches(chars, name);
    }

    /** Puts value under key and returns the key of the next entry. */
    public static String putEntry(String value, Map<String, ? super String> map, String key, String nextKey) {
        map.put(key, value);
        return nextKey;
    }

    public static String putChained(String value, Map<String, ? super String> map, String key, String nextKey) {
        return putEntry(value, map, key, nextKey);
    }

    /** Gives name the code and returns the name of the next class. */
    public static String register(short code, Map<String, Short> codes, String name, Class<?> next) {
        codes.put(name, code);
        return next.getName();
    }

    public static String mapCode(short code, Map<String, Short> codes, String name, Class<?> next) {
        return register(code, codes, name, next);
    }
}
