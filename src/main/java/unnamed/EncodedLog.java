package unnamed;

import logging.Logger;

/** Helpers for texts and events: ends a log line with a label and a value and logs it. */
public final class EncodedLog {
    private EncodedLog() {
    }

    public static void logEncoded(String label, StringBuilder builder, Object value, Logger logger, String tag) {
        logger.d(tag, builder.append(label).append(value).toString());
    }
}
