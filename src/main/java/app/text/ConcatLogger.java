package app.text;

import logging.Logger;

/** Logs a label followed by a value. */
public final class ConcatLogger {
    private ConcatLogger() {
    }

    public static void putStringConcat(String prefix, String value, Logger logger, String tag) {
        logger.i(tag, prefix + value);
    }
}
