package app.util;

import logging.LogHelper;
import logging.Logger;

/**
 * Helpers for log lines: appends field values each followed by the label of the next field, or
 * appends a last value to the line and writes it through the logger.
 */
public final class LogFormat {

    private LogFormat() {
    }

    public static void appendAll(StringBuilder builder, Object value, String nextLabel, Object value2, String nextLabel2) {
        builder.append(value).append(nextLabel).append(value2).append(nextLabel2);
    }

    public static void appendAndLog(StringBuilder builder, Object value, Logger logger, String tag) {
        LogHelper.appendAndLog(builder, value, logger, tag);
    }
}
