/*
 * Static joins that append to a StringBuilder the caller supplies, then either return its whole
 * text or send it to Log.e under the given tag. The builder is changed in place, so text it
 * already holds leads the result, and reusing one builder across calls keeps adding to it.
 */
package format;

import android.util.Log;

/**
 * Helpers for texts and events: joins a label and a value; joins a character array and a value;
 * logs a labelled error; hands hidden strings on unchanged.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String buildMessage(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    public static String formatChars(char[] chars, StringBuilder builder, Object value) {
        // StringBuilder.append(char[]) adds the characters themselves, not the array's identity; a
        // null value appends the text null.
        return builder.append(chars).append(value).toString();
    }

    public static String formatMessage(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    public static String appendChars(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static void log(String label, StringBuilder builder, Throwable error, String tag) {
        // The label comes before the error's toString(), so the message reads label, then the
        // error class and its message.
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static String decode(String text) {
        return text;
    }

    public static void appendAndLog(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static String build(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
