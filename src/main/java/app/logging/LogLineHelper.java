package app.logging;

import logging.LogHelper;
import logging.Logger;

/** Appends a value to the line already in the builder and writes it through the logger. */
public final class LogLineHelper {

    private LogLineHelper() {
    }

    public static void appendAndLog(StringBuilder builder, Object value, Logger logger, String tag) {
        LogHelper.appendAndLog(builder, value, logger, tag);
    }
}
