package app.common;

import logging.Logger;

/** Logs a message at debug level and hands back the text the caller keeps. */
public final class LogMessages {
    private LogMessages() {
    }

    public static String logAndGet(String message, Logger logger, String tag, String result) {
        logger.d(tag, message);
        return result;
    }
}
