package app.room.query;

import android.widget.TextView;

import logging.Logger;

/**
 * Helpers for texts and logs: appends a flag and a closing character and returns the text;
 * logs a labelled error; shows decoded characters in a text view.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String closeWithBoolean(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String finish(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Logs the label followed by the error under the tag. */
    public static void writeError(String label, StringBuilder builder, Throwable error, String tag) {
        Logger.INSTANCE.e(tag, builder.append(label).append(error).toString());
    }

    /** Shows the characters as the view's text. */
    public static void setTextFromChars(char[] chars, TextView view) {
        view.setText(new String(chars));
    }
}
