/*
 * Text helpers that decode encoded pieces through StringDecoder and append them, with booleans,
 * numbers or other values, to a StringBuilder owned by the caller. The result is either returned,
 * added to a list, or written through the app's Logger, Android Log, an ILogger or an analytics
 * tracker. Every method that takes a builder appends to it in place, so repeated calls on one
 * builder add up. Callers that reuse a builder must reset it themselves. Most of the later
 * overloads only hand on to a specific helper class, and they differ only in whether the label or
 * closing text is decoded first.
 */
package unnamed;

import logging.Logger;

import analytics.AnalyticsTracker;

import android.util.Log;

import com.adjust.sdk.ILogger;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public final class LogHelper {

    /**
     * For a builder holding "x" with flags true and false, the result is "x", the decoded prefix,
     * "true", the decoded suffix and "false".
     */
    public static String buildFlagString(String prefix, StringBuilder sb, boolean flag1, String suffix, boolean flag2) {
        String part1 = StringDecoder.decodeString(prefix);
        sb.append(part1);
        sb.append(flag1);

        String part2 = StringDecoder.decodeString(suffix);
        sb.append(part2);
        sb.append(flag2);

        return sb.toString();
    }

    public static String appendAndGet(StringBuilder sb, String prefix, String suffixChar) {
        sb.append(prefix);
        String suffix = StringDecoder.decodeString(suffixChar);
        sb.append(suffix);
        return sb.toString();
    }

    public static void appendAndSend(String prefixChar, StringBuilder sb, String value, String tag) {
        String prefix = StringDecoder.decodeString(prefixChar);
        sb.append(prefix);
        sb.append(value);
        String message = sb.toString();
        Logger.info(tag, message);
    }

    /**
     * The list receives the builder's whole text at this point. The decoded suffix is returned,
     * not appended, so the caller can start its next part with it.
     */
    public static String appendToListAndReturn(StringBuilder sb, boolean value, ArrayList list, String suffixChar) {
        sb.append(value);
        String message = sb.toString();
        list.add(message);
        return StringDecoder.decodeString(suffixChar);
    }

    /**
     * The boolean is stored as "true" or "false". The return value is the decoded next key, not
     * anything read back from the tracker.
     */
    public static String sendStringValue(boolean value, AnalyticsTracker tracker, String param, String suffixChar) {
        String valueStr = String.valueOf(value);
        tracker.putParam(param, valueStr);
        return StringDecoder.decodeString(suffixChar);
    }

    public static void appendLongAndString(StringBuilder sb, long longValue, String suffixChar) {
        sb.append(longValue);
        String suffix = StringDecoder.decodeString(suffixChar);
        sb.append(suffix);
    }

    /**
     * The float uses Java's standard text form, so 0.5f with ']' adds "0.5]".
     */
    public static String formatFloatChar(StringBuilder sb, float floatValue, char charValue) {
        sb.append(floatValue);
        sb.append(charValue);
        return sb.toString();
    }

    public static void logWarn(char[] tagChars, ILogger logger, Object[] args) {
        String tag = new String(tagChars);
        logger.warn(tag, args);
    }

    /**
     * The message is decoded before logging. The token is decoded separately and returned for the
     * caller's next use.
     */
    public static String logDebugAndReturn(String messageChar, String tag, String token) {
        String message = StringDecoder.decodeString(messageChar);
        Log.d(tag, message);
        return StringDecoder.decodeString(token);
    }

    // The outlined helpers that the callers name on this class: each hands on to the one that
    // does that step (appending a field and the next label, adding the built text to a list and
    // stepping an index, printing, combining decoded parts, logging through the app's Logger).

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        FieldAppender.appendField(builder, value, nextLabel);
    }

    /** Appends the last field and the decoded closing text; the result is the finished text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String closing) {
        // The String overload decodes the closing text. The char overload below passes the
        // character through unchanged to ListCloser.
        return BuilderFinishHelper.appendAndBuild(builder, value, StringDecoder.decodeString(closing));
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char close) {
        return ListCloser.appendAndClose(builder, value, close);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String closing) {
        return BuilderFinishHelper.appendAndBuild(builder, value, StringDecoder.decodeString(closing));
    }

    /**
     * The return value comes from ListHelper.appendAndAdd. It is the caller's index after the
     * step.
     */
    public static int appendAndAdvance(char[] chars, StringBuilder builder, Object value, List<? super String> list, int index, int step) {
        return ListHelper.appendAndAdd(chars, builder, value, list, index, step);
    }

    public static void appendAndPrint(char[] chars, Object text, PrintStream out) {
        PrintHelper.printAppended(chars, text, out);
    }

    /** The first part decoded, then the second as it is, then the third decoded. */
    public static String combine(String first, String second, String third) {
        return StringHelper.combine(first, second, third);
    }

    /** Logs the builder's text followed by the value, at debug level. */
    public static void appendAndLog(StringBuilder builder, Object value, Logger logger, String tag) {
        StringBuilderUtils.appendAndLog(builder, value, logger, tag);
    }

    /**
     * This overload has no Logger argument. It goes to LogFormat, while the five-argument forms go
     * to ValueLogs with the given logger.
     */
    public static void appendAndLog(String label, StringBuilder builder, Object value, String tag) {
        LogFormat.appendAndLog(StringDecoder.decodeString(label), builder, value, tag);
    }

    public static void appendAndLog(String label, StringBuilder builder, Object value, Logger logger, String tag) {
        ValueLogs.log(StringDecoder.decodeString(label), builder, value, logger, tag);
    }

    public static void appendCountAndLog(String label, StringBuilder builder, Object value, Logger logger, String tag) {
        ValueLogs.log(StringDecoder.decodeString(label), builder, value, logger, tag);
    }

    public static void logDecodedInt(String label, StringBuilder builder, Object value, Logger logger, String tag) {
        ValueLogs.log(StringDecoder.decodeString(label), builder, value, logger, tag);
    }

    public static void logInt(String label, StringBuilder builder, Object value, String tag) {
        LogFormat.appendAndLog(StringDecoder.decodeString(label), builder, value, tag);
    }

    public static void logError(String label, StringBuilder builder, Object error, String tag) {
        // The decoded label and the error are appended to the caller's builder before logging. The
        // builder keeps that text after the call.
        Logger.e(tag, builder.append(StringDecoder.decodeString(label)).append(error).toString());
    }

    public static void logWithPrefix(String label, Object value, String tag) {
        // This uses string concatenation, so no builder is touched. A null value is written as
        // "null".
        Logger.i(tag, StringDecoder.decodeString(label) + value);
    }

    public static void putStringConcat(String label, Object value, Logger logger, String tag) {
        logger.d(tag, StringDecoder.decodeString(label) + value);
    }

    /** Logs the decoded characters under the decoded tag. */
    public static void logChars(char[] message, String tag) {
        // Only the tag is decoded here. The message characters are used exactly as given.
        Logger.i(StringDecoder.decodeString(tag), new String(message));
    }

    /**
     * Unlike logChars, the tag is used as given, without decoding.
     */
    public static void log(char[] message, String tag) {
        Logger.i(tag, new String(message));
    }

    public static void d(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void i(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void e(String tag, String message) {
        Logger.e(tag, message);
    }

    public static void e(String tag, String message, Throwable cause) {
        Logger.e(tag, message, cause);
    }

    public static void error(String tag, String message) {
        Logger.e(tag, message);
    }

    /** Appends the decoded label and the number to the builder and logs the line at the level. */
    public static void logWithNumber(String label, StringBuilder builder, int number, app.core.LogLevel level, String tag) {
        // The level object decides where the line goes. The builder keeps the appended label and
        // number afterwards.
        builder.append(StringDecoder.decodeString(label));
        builder.append(number);
        level.write(tag, builder.toString());
    }
}
