package unnamed;

import logging.Logger;

/** Helpers for texts and events: joins a prefix, a value and a suffix. */
public final class LogJoiner {
    private LogJoiner() {
    }

    public static String joinWithInt(String prefix, StringBuilder builder, Object value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }

    /** Appends the prefix and the number to the builder and logs the text under the tag. */
    public static void logWithInt(String prefix, StringBuilder builder, int value, Logger logger, String tag) {
        logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
