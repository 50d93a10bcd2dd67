package app.logutil;

import logging.Logger;

/** Appends a number to the line already in the builder and logs it at debug level. */
public final class LogAppender {

    private LogAppender() {
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String tag) {
        Logger.d(tag, builder.append(value).toString());
    }
}
