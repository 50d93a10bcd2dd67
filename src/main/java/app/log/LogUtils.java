package app.log;

import java.util.Map;

import app.config3.Logger;

/** Writes a request's parameters to the given logger at debug level, after the prefix. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logParams(String prefix, Map<String, ?> params, Logger logger, String tag) {
        logger.d(tag, prefix + params);
    }
}
