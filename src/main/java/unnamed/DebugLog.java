package unnamed;

import logging.Logger;

/** Helpers for texts and events: logs a labelled value at debug level. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logWithValue(String prefix, StringBuilder builder, Object value, Logger logger, String tag) {
        logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
