package unnamed;

import logging.Logger;

/** Helpers for texts and events: logs a text given as characters. */
public final class CharLogger {
    private CharLogger() {
    }

    public static void logChars(char[] chars, Logger logger, String tag) {
        logger.i(tag, new String(chars));
    }
}
