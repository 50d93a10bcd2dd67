package outline;

import logging.Logger;

/** Ends a log line with a number and logs it at info level. */
public final class InfoLogHelper {
    private InfoLogHelper() {
    }

    public static void logIntInfo(StringBuilder builder, int value, Logger logger, String tag) {
        logger.i(tag, builder.append(value).toString());
    }
}
