package unnamed;

import logging.Logger;

/** Helpers for texts and events: finishes a log line in the builder and logs it at debug level. */
public final class LogOutlines {
    private LogOutlines() {
    }

    public static void appendIntAndDebug(StringBuilder builder, int value, Logger logger, String tag) {
        logger.d(tag, builder.append(value).toString());
    }

    public static void logConcat(String prefix, StringBuilder builder, Object value, Logger logger, String tag) {
        logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
