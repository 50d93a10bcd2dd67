package helpers;

import logging.LogHelper;

/** Appends a flag to the line already in the builder and logs it at debug level. */
public final class FlagLog {

    private FlagLog() {
    }

    public static void write(StringBuilder builder, boolean flag, LogHelper helper, String tag) {
        LogHelper.appendAndLog(builder, flag, tag);
    }
}
