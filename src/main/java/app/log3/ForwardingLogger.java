/*
 * Implements the Logger calls by forwarding each message to up to two sinks held by the LogFilter
 * from ServiceLocator.getInstance(). Every method follows the same order: check the level against
 * the filter, echo to the Android log through DebugLog, then offer the message to primary and then
 * to secondary. The level numbers 1 to 5 used here match DebugLog's mapping from verbose to error.
 * A null tag is swapped for a decoded fallback only for the accept checks, and the sinks still
 * receive the original tag.
 */
package app.log3;

import app.config3.Logger;
import app.locator.ServiceLocator;

public final class ForwardingLogger implements Logger {
    // Turns an encoded fallback tag into its plain form
    private static String decodeTag(String encoded) {
        // Each character with code 33 to 127 is rotated back by 37 within a 94-wide range starting
        // at 33, and all other characters pass through unchanged. For example, code 70 gives
        // 70-37=33, 33%94=33, 33+33=66.
        int length = encoded.length();
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int code = encoded.charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                // Java's % keeps the sign of the dividend, so a negative remainder is lifted by
                // 94. For example, code 33 gives -4, which becomes 90 and then 123.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        return new String(chars);
    }

    @Override
    public final void e(String tag, String msg) {
        // The filter is fetched again on every call, so changes to its level or its sinks take
        // effect on the next message.
        LogFilter logFilter = ServiceLocator.getInstance();
        // Error is level 5, so it passes whenever config.level is 5 or lower.
        if (logFilter.isLevelEnabled(5)) {
            // DebugLog writes nothing unless its own enabled flag is set, so this echo does not
            // depend on the sinks below.
            DebugLog.log(5, tag, msg);
            // The fallback tag is used only for the acceptance test, and the sink below still
            // receives the original tag, which may be null.
            String tagStr = tag != null ? tag : decodeTag("\\1PSK");
            if (logFilter.acceptsPrimary(tagStr) && logFilter.primary != null) {
                logFilter.primary.e(tag, msg);
            }
            // Secondary is offered the message even when primary has already taken it, because the
            // two sinks are checked independently.
            String internTag = tag != null ? tag : decodeTag("FYKP]1PSK");
            if (logFilter.acceptsSecondary(internTag) && logFilter.secondary != null) {
                logFilter.secondary.e(tag, msg);
            }
        }
    }

    @Override
    public final void d(String tag, String msg) {
        LogFilter logFilter = ServiceLocator.getInstance();
        // Debug is level 2, so it is dropped whenever config.level is 3 or higher.
        if (logFilter.isLevelEnabled(2)) {
            DebugLog.log(2, tag, msg);
            String tagStr = tag != null ? tag : decodeTag("\\1PSK");
            if (logFilter.acceptsPrimary(tagStr) && logFilter.primary != null) {
                logFilter.primary.d(tag, msg);
            }

            String internTag = tag != null ? tag : decodeTag("FYKP]1PSK");
            if (logFilter.acceptsSecondary(internTag) && logFilter.secondary != null) {
                logFilter.secondary.d(tag, msg);
            }
        }
    }

    @Override
    public final void i(String tag, String msg) {
        LogFilter logFilter = ServiceLocator.getInstance();
        if (logFilter.isLevelEnabled(3)) {
            DebugLog.log(3, tag, msg);
            String tagStr = tag != null ? tag : decodeTag("\\1PSK");
            if (logFilter.acceptsPrimary(tagStr) && logFilter.primary != null) {
                logFilter.primary.i(tag, msg);
            }

            String internTag = tag != null ? tag : decodeTag("FYKP]1PSK");
            if (logFilter.acceptsSecondary(internTag) && logFilter.secondary != null) {
                logFilter.secondary.i(tag, msg);
            }
        }
    }

    @Override
    public final void v(String tag, String msg) {
        LogFilter logFilter = ServiceLocator.getInstance();
        if (logFilter.isLevelEnabled(1)) {
            DebugLog.log(1, tag, msg);
            String tagStr = tag != null ? tag : decodeTag("\\1PSK");
            if (logFilter.acceptsPrimary(tagStr) && logFilter.primary != null) {
                logFilter.primary.v(tag, msg);
            }

            String internTag = tag != null ? tag : decodeTag("FYKP]1PSK");
            if (logFilter.acceptsSecondary(internTag) && logFilter.secondary != null) {
                logFilter.secondary.v(tag, msg);
            }
        }
    }

    @Override
    public final void w(String tag, String msg) {
        LogFilter logFilter = ServiceLocator.getInstance();
        if (logFilter.isLevelEnabled(4)) {
            DebugLog.log(4, tag, msg);
            String tagStr = tag != null ? tag : decodeTag("\\1PSK");
            if (logFilter.acceptsPrimary(tagStr) && logFilter.primary != null) {
                logFilter.primary.w(tag, msg);
            }

            String internTag = tag != null ? tag : decodeTag("FYKP]1PSK");
            if (logFilter.acceptsSecondary(internTag) && logFilter.secondary != null) {
                logFilter.secondary.w(tag, msg);
            }
        }
    }

    @Override
    public final void e(String tag, String msg, Throwable tr) {
        // This follows the same path as the two-argument error call, with the throwable passed on
        // to each sink. DebugLog receives only the message.
        LogFilter logFilter = ServiceLocator.getInstance();
        if (logFilter.isLevelEnabled(5)) {
            DebugLog.log(5, tag, msg);
            String tagStr = tag != null ? tag : decodeTag("\\1PSK");
            if (logFilter.acceptsPrimary(tagStr) && logFilter.primary != null) {
                logFilter.primary.e(tag, msg, tr);
            }

            String internTag = tag != null ? tag : decodeTag("FYKP]1PSK");
            if (logFilter.acceptsSecondary(internTag) && logFilter.secondary != null) {
                logFilter.secondary.e(tag, msg, tr);
            }
        }
    }
}
