package app.account;

import java.util.List;

import app.net.metrics2.EventLogger;
import logging.Logger;

/**
 * Builds log, message and toString() texts from labels and values (labels handed on as the
 * callers hold them), and logs some of them.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Ends a toString() field with value, adds it to fields and starts the next one. */
    public static StringBuilder appendField(StringBuilder builder, Object value, List<? super String> fields) {
        return app.account.LongFieldAppender.append(builder, value, fields);
    }

    public static StringBuilder addLongEntry(StringBuilder builder, Object value, List<? super String> fields) {
        return appendField(builder, value, fields);
    }

    /** Ends the last field and returns the separator that joins the fields. */
    public static String appendLastField(StringBuilder builder, Object value, List<? super String> fields, String separator) {
        fields.add(builder.append(value).toString());
        return separator;
    }

    public static void appendLabeled(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    public static void appendFlagged(String label, StringBuilder builder, boolean flag, String nextLabel) {
        appendLabeled(label, builder, flag, nextLabel);
    }

    public static void appendFlag(StringBuilder builder, boolean flag, String nextLabel) {
        builder.append(flag).append(nextLabel);
    }

    public static void appendChars(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static StringBuilder buildMessage(String label, StringBuilder builder, Class<?> type, String nextLabel) {
        return builder.append(label).append(type).append(nextLabel);
    }

    /** Logs label + error under tag, and returns the text the caller goes on with. */
    public static String errorText(String label, StringBuilder builder, Throwable error, String tag, String result) {
        Logger.e(tag, builder.append(label).append(error).toString());
        return result;
    }

    /** Logs label + flag under tag. */
    public static void appendAndLog(String label, StringBuilder builder, boolean flag, String tag) {
        Logger.i(tag, builder.append(label).append(flag).toString());
    }

    public static void logFlag(StringBuilder builder, boolean flag, String tag) {
        Logger.i(tag, builder.append(flag).toString());
    }

    public static void emitCharArray(char[] chars, Logger logger, String tag) {
        Logger.i(tag, new String(chars));
    }

    /** Adds the event name to the network event log. */
    public static void logEvent(char[] chars, EventLogger logger) {
        logger.log(new String(chars));
    }

    public static final class LongFieldAppender {
        private LongFieldAppender() {
        }

        /** Logs label + value under tag. */
        public static void log(String label, Object value, String tag) {
            Logger.i(tag, label + value);
        }

        /** label + first + label2 + second. */
        public static String append(String label, StringBuilder builder, Object first, String label2, Object second) {
            return app.account.LongFieldAppender.append(label, builder, first, label2, second);
        }
    }

    public static final class ExceptionFormatter {
        private ExceptionFormatter() {
        }

        public static void format(String label, StringBuilder builder, long value, String nextLabel) {
            builder.append(label).append(value).append(nextLabel);
        }

        public static String format(String label, StringBuilder builder, Throwable error, String tag, String result) {
            return errorText(label, builder, error, tag, result);
        }
    }

    public static final class ExtractorLogHelper {
        private ExtractorLogHelper() {
        }

        /** Logs the builder's text + value at debug level under tag. */
        public static void logDebugLine(StringBuilder builder, Object value, Logger logger, String tag) {
            Logger.d(tag, builder.append(value).toString());
        }
    }
}
