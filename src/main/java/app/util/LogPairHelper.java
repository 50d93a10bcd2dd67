package app.util;

import logging.Logger;

/** Logs a message at debug level and hands back the paired text the caller sends on. */
public final class LogPairHelper {
    private LogPairHelper() {
    }

    public static String sendPair(String message, Logger logger, String tag, String pair) {
        logger.d(tag, message);
        return pair;
    }
}
