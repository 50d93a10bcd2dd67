package app.logging;

import logging.Logger;

/** Logs a line at debug level through the given logger: the prefix, then the value. */
public final class LevelLogger {

    private LevelLogger() {
    }

    public static void logValue(String prefix, StringBuilder builder, Object value, Logger logger, String tag) {
        logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
