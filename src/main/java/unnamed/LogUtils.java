package unnamed;

import logging.Logger;

/** Helpers for texts and events: logs a text given as characters at debug level. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debugChars(char[] chars, Logger logger, String tag) {
        logger.d(tag, new String(chars));
    }
}
