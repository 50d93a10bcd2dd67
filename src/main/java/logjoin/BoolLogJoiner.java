package logjoin;

import logging.Logger;

/** Appends a flag to the line already in the builder and logs it at debug level. */
public final class BoolLogJoiner {
    private BoolLogJoiner() {
    }

    public static void logBoolDebug(StringBuilder builder, boolean flag, Logger logger, String tag) {
        logger.d(tag, builder.append(flag).toString());
    }
}
