package app.log;

import logging.LogHelper;

/** Logs an error line built in the given StringBuilder: the prefix, then the error. */
public final class CharLoopHelper {

    private CharLoopHelper() {
    }

    public static void logWithError(String prefix, StringBuilder builder, Throwable error, String tag) {
        LogHelper.logError(prefix, builder, error, tag);
    }
}
