package app.logformat;

import logging.Logger;

/** Ends a log line with a flag ("true" or "false") and logs it. */
public final class BooleanLog {
    private BooleanLog() {
    }

    public static void logFlag(StringBuilder builder, boolean flag, Logger logger, String tag) {
        logger.d(tag, builder.append(flag).toString());
    }
}
