package app.utils;

import logging.Logger;

/** Logs an error line: the prefix, then the error, built in the given StringBuilder. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void appendAndLog(String prefix, StringBuilder builder, Object error, String tag) {
        Logger.e(tag, builder.append(prefix).append(error).toString());
    }
}
