package unnamed;

import logging.Logger;

/** Helpers for texts and events: logs a labelled number at info level. */
public final class IndexedLogHelper {
    private IndexedLogHelper() {
    }

    public static void appendAndSendIndexed(String prefix, StringBuilder builder, int value, Logger logger, String tag) {
        logger.i(tag, builder.append(prefix).append(value).toString());
    }
}
