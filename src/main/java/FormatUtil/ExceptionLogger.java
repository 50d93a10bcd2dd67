package FormatUtil;

import logging.Logger;

/** Logs a label followed by the exception's message as an error. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(String prefix, StringBuilder builder, Exception e, String tag) {
        Logger.INSTANCE.e(tag, builder.append(prefix).append(e.getMessage()).toString(), e);
    }
}
