package helpers;

import logging.LogHelper;

/** Appends a value to the line already in the builder and logs it at debug level. */
public final class BuilderLog {

    private BuilderLog() {
    }

    public static void logWith(StringBuilder builder, Object value, String tag) {
        LogHelper.appendAndLog(builder, value, tag);
    }
}
