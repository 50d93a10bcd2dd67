/*
 * Builds texts in a StringBuilder the caller supplies, and compares texts with character arrays.
 * Each text-building method writes into that builder and returns its whole content, so anything
 * already in it starts the result, and the builder still holds the result afterwards. The many
 * three-argument builders all lead to concat, and the two prefix checks lead to startsWith.
 * Nothing is kept between calls.
 */
package FormatUtil;

import android.util.Log;

/**
 * Joins a character array built in a loop with a value into one text, and tests texts against
 * such arrays.
 */
public final class CharLoopHelper {
    /**
     * No instances are made; every member is static.
     */
    private CharLoopHelper() {
    }

    /** The characters, then the value, as one string. */
    public static String concat(char[] chars, StringBuilder builder, Object value) {
        // The char[] overload adds the characters themselves, and the value goes in through
        // String.valueOf, so a null value adds the letters null. For example, a builder holding
        // "a=", chars {'x'} and value 5 give "a=x5".
        return builder.append(chars).append(value).toString();
    }

    /**
     * Every method from here through decodeAppend passes its three arguments to concat unchanged,
     * so a change to concat reaches all of them.
     */
    public static String buildKey(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String appendAll(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String join(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String joinChars(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String appendChars(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String buildValue(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String appendAndBuild(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String joinWith(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String buildBlock(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String buildLabel(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String buildMessage(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String concatString(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String concatInt(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String appendDecoded(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String toText(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String appendCharMix(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String buildText(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    public static String decodeAppend(char[] chars, StringBuilder builder, Object value) {
        return concat(chars, builder, value);
    }

    /** The builder's text, then the value and the suffix. */
    public static String appendLongAndBuild(StringBuilder builder, long value, String suffix) {
        // The long is appended as decimal digits: a builder holding "id=", value 42 and suffix ")"
        // give "id=42)".
        return builder.append(value).append(suffix).toString();
    }

    /** Whether the text starts with the characters. */
    public static boolean startsWith(char[] prefix, String text) {
        // The comparison is case-sensitive and character by character, and an empty array matches
        // any text.
        return text.startsWith(new String(prefix));
    }

    public static boolean matchesPrefix(char[] prefix, String text) {
        // matchesPrefix and hasPrefix both forward to startsWith unchanged.
        return startsWith(prefix, text);
    }

    public static boolean hasPrefix(char[] prefix, String text) {
        return startsWith(prefix, text);
    }

    /** Logs the label and the error under the tag. */
    public static void logError(String label, StringBuilder builder, Throwable error, String tag) {
        // The error is appended through its toString, which gives its class name and message. Only
        // this one text goes to Log.e, so no stack trace is logged.
        Log.e(tag, builder.append(label).append(error).toString());
    }

    /** Whether the text equals the characters. */
    public static boolean matchesChars(char[] chars, String text) {
        // Turning the array into a String lets equals compare contents, and a null text gives
        // false.
        return new String(chars).equals(text);
    }

    /** The label, then the value, as one string. */
    public static String keyWithIndex(String label, StringBuilder builder, Object value) {
        // Works like concat with a String label in front: an empty builder, label "i=" and value 3
        // give "i=3".
        return builder.append(label).append(value).toString();
    }
}
