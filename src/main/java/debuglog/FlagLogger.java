package debuglog;

import logging.LogHelper;

/** Appends a flag to the line already in the builder and logs it at debug level. */
public final class FlagLogger {

    private FlagLogger() {
    }

    public static void log(StringBuilder builder, boolean flag, String tag) {
        LogHelper.appendAndLog(builder, flag, tag);
    }
}
