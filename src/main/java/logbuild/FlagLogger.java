package logbuild;

import logging.LogHelper;

/** Logs a flag at debug level: the prefix, then the flag, built in the given StringBuilder. */
public final class FlagLogger {

    private FlagLogger() {
    }

    public static void log(String prefix, StringBuilder builder, boolean flag, String tag) {
        LogHelper.logFlag(prefix, builder, flag, tag);
    }
}
