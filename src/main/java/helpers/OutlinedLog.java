package helpers;

import logging.Logger;

/** Logs the prefix, then the number, built in the given StringBuilder, at debug level. */
public final class OutlinedLog {
    private OutlinedLog() {
    }

    public static void logInt(String prefix, StringBuilder builder, int value, String tag) {
        Logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
