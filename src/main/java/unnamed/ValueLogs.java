package unnamed;

import logging.Logger;

/** Helpers for texts and events: logs a labelled value. */
public final class ValueLogs {
    private ValueLogs() {
    }

    public static void log(String prefix, StringBuilder builder, Object value, Logger logger, String tag) {
        logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
