package unnamed;

import logging.Logger;

/** Helpers for texts and events: ends a log line with a count and logs it. */
public final class CounterLog {
    private CounterLog() {
    }

    public static void logCount(StringBuilder builder, int count, Logger logger, String tag) {
        logger.d(tag, builder.append(count).toString());
    }
}
