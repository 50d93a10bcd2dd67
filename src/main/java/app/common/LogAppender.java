package app.common;

import logging.Logger;

/** Logs a line at info level: the prefix, then the value, built in the given StringBuilder. */
public final class LogAppender {

    private LogAppender() {
    }

    public static void appendInfo(String prefix, StringBuilder builder, Object value, String tag) {
        Logger.i(tag, builder.append(prefix).append(value).toString());
    }
}
