package app.common;

import logging.LogHelper;

/** Logs an error line (the prefix, then the error) built in the given StringBuilder. */
public final class ErrorLogAppender {
    private ErrorLogAppender() {
    }

    public static void appendError(String prefix, StringBuilder builder, Throwable error, String tag) {
        LogHelper.logError(prefix, builder, error, tag);
    }
}
