/*
 * Each method appends its pieces to the builder the caller passes, in argument order, so that
 * builder keeps the text afterward and should be empty or hold a wanted prefix. logVerbose and
 * reportError both write the joined text at error level through Log.e under tag.
 */
package app.format;

import android.util.Log;

/**
 * Helpers for texts and events: logs a labelled error; joins a label and a value; joins a character
 * array and a value.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static void logVerbose(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static String appendDecoded(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    /**
     * append(char[]) adds the characters themselves, not the array's identity text.
     */
    public static String concatInt(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String concatString(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static void reportError(String label, StringBuilder builder, Throwable error, String tag) {
        Log.e(tag, builder.append(label).append(error).toString());
    }

    public static String buildMessage(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
