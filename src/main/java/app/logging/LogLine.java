package app.logging;

import logging.Logger;

/** Logs the prefix joined with the value at debug level. */
public final class LogLine {
    private LogLine() {
    }

    public static void debugJoined(String prefix, Object value, String tag) {
        Logger.d(tag, prefix + value);
    }
}
