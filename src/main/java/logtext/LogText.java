package logtext;

import logging.Logger;

/** Logs a line at debug level: the prefix, then the value, built in the given StringBuilder. */
public final class LogText {

    private LogText() {
    }

    public static void appendAndLog(String prefix, StringBuilder builder, Object value, String tag) {
        Logger.d(tag, builder.append(prefix).append(value).toString());
    }
}
