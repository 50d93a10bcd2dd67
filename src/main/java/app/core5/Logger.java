package app.core5;

import android.util.Log;

/**
 * The pay module's logger: each call writes one line through android.util.Log, at the level its
 * name says, under the tag object the caller holds.
 */
public final class Logger {
    /** Whether debug logging is turned on for this logger's tag; callers check it before costly logs. */
    public static final boolean enabled = Log.isLoggable("Logger", Log.DEBUG);

    /** A log tag, built once by its holder. */
    public static class LogTag {
        public final String value;

        public LogTag(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** The tag type under the name most callers hold it by. */
    public static class ActivityHelper extends LogTag {
        public ActivityHelper(String value) {
            super(value);
        }
    }

    /** The tag type under the name the remaining callers hold it by. */
    public static class Tag extends LogTag {
        public Tag(String value) {
            super(value);
        }
    }

    private static String tag(LogTag tag) {
        return tag == null ? null : tag.value;
    }

    public static void d(LogTag tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void debug(LogTag tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(LogTag tag, String msg) {
        d(tag, msg);
    }

    public static void log(LogTag tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void i(LogTag tag, String msg) {
        log(tag, msg);
    }

    public static void info(LogTag tag, String msg) {
        log(tag, msg);
    }

    public static void logInfo(LogTag tag, String msg) {
        log(tag, msg);
    }

    public static void logEvent(LogTag tag, String msg) {
        log(tag, msg);
    }

    public static void logMessage(LogTag tag, String msg) {
        log(tag, msg);
    }

    public static void logFormatted(LogTag tag, String msg) {
        log(tag, msg);
    }

    public static void warn(LogTag tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void e(LogTag tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void error(LogTag tag, String msg) {
        e(tag, msg);
    }

    public static void logError(LogTag tag, String msg) {
        e(tag, msg);
    }
}
