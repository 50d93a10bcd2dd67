/*
 * String helpers that turn char arrays and encoded labels into text. They append to a
 * StringBuilder owned by the caller, look keys up in maps, or push onto stacks. They also write
 * through ExoPlayer's Log, the NIM log facade, LogWriter, a TaggedLogger or an ILogger. Builders
 * are changed in place, and methods that return a string return the builder's whole text. The
 * methods after the marker comment hand on to specific helper classes. They differ in which parts
 * are decoded before being handed on.
 */
package unnamed;

import logging.Logger;

import com.adjust.sdk.ILogger;
import com.google.android.exoplayer2.util.Log;
import com.netease.nimlib.log.facade.LogFacade;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import app.logging2.TaggedLogger;

import logs.LogWriter;

import strings.StringDecoder;

public final class TextHelper {

    /**
     * A fresh String is built from the chars for each lookup. The result is null when the key is
     * absent or mapped to null.
     */
    public static Object lookupKey(char[] nameChars, Map map) {
        String name = new String(nameChars);
        return map.get(name);
    }

    /**
     * The list is appended via its toString, so [1, 2] with ';' adds "[1, 2];".
     */
    public static String appendList(StringBuilder sb, List list, char sep) {
        sb.append(list);
        sb.append(sep);
        return sb.toString();
    }

    public static void appendAndPrint(String encodedName, StringBuilder sb, long value, String tag) {
        String prefix = StringDecoder.decodeString(encodedName);
        sb.append(prefix);
        sb.append(value);
        String message = sb.toString();
        LogFacade.debugLog(tag, message);
    }

    /**
     * The decoded tag goes to the record's last argument, and tag and message are passed
     * undecoded. A new empty builder is returned for the caller's next message.
     */
    public static StringBuilder sendAndReturn(String tagEncoded, LogWriter writer, int level, String tag, String message) {
        String decodedTag = StringDecoder.decodeString(tagEncoded);
        writer.writeRecord(level, tag, message, decodedTag);
        return new StringBuilder();
    }

    /**
     * The third argument is the log tag. The message is the first argument followed by the second.
     */
    public static void logWarning(String line, String tag, String suffix) {
        StringBuilder sb = new StringBuilder(line);
        sb.append(tag);
        String message = sb.toString();
        Log.w(suffix, message);
    }

    /**
     * Only the first and third string arguments are decoded. The appended order is: decoded first,
     * arg1 raw, decoded arg2, arg3 raw.
     */
    public static void appendQuad(String tagEncoded, StringBuilder sb, String arg1, String arg2, String arg3) {
        String tag = StringDecoder.decodeString(tagEncoded);
        sb.append(tag);
        sb.append(arg1);
        String mid = StringDecoder.decodeString(arg2);
        sb.append(mid);
        sb.append(arg3);
    }

    /**
     * For example, a builder holding "n=" with 42 and ']' returns "n=42]".
     */
    public static String appendLongChar(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The last argument is used as the log tag, and the builder's text becomes the logged line.
     */
    public static void appendAndLogDebug(StringBuilder sb, int value, Logger logger, String message) {
        sb.append(value);
        String content = sb.toString();
        logger.d(message, content);
    }

    public static void submitString(char[] nameChars, TaggedLogger logger) {
        String name = new String(nameChars);
        logger.info(name);
    }

    public static void logInfoArgs(char[] infoChars, ILogger logger, Object[] args) {
        String info = new String(infoChars);
        logger.info(info, args);
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * The whole builder text is pushed, not only the new part. The result is a+b, so index 3 with
     * step 1 gives 4.
     */
    public static int appendPushAndSum(char[] partChars, StringBuilder sb, int value, Stack stack, int a, int b) {
        String base = new String(partChars);
        sb.append(base);
        sb.append(value);
        String pushed = sb.toString();
        stack.push(pushed);
        return a + b;
    }

    // The outlined helpers that the callers name on this class: each hands on to the one that
    // does that step (appending a field and the next label or the closing character, adding the
    // built text to a list or a stack and stepping an index, printing, logging).

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        FieldAppender.appendField(builder, value, nextLabel);
    }

    /** Appends the last field and the closing character; the result is the finished text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return ListCloser.appendAndClose(builder, value, close);
    }

    /** The decoded label, the value and the decoded closing text; the result is the finished text. */
    public static String appendAndBuild(String label, StringBuilder builder, Object value, String closing) {
        // The decoded label is appended first. The value and the decoded closing text are then
        // added by BuilderFinishHelper.
        return BuilderFinishHelper.appendAndBuild(builder.append(StringDecoder.decodeString(label)), value, StringDecoder.decodeString(closing));
    }

    public static String appendFields(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return TextAppender.appendParts(StringDecoder.decodeString(label), builder, value, StringDecoder.decodeString(label2), value2);
    }

    public static int addAndAdvance(char[] chars, StringBuilder builder, Object value, List<? super String> list, int index, int step) {
        return ListHelper.appendAndAdd(chars, builder, value, list, index, step);
    }

    public static int pushAndAdvance(char[] chars, StringBuilder builder, Object value, Stack<? super String> stack, int index, int step) {
        return StackHelper.pushAndAdvance(chars, builder, value, stack, index, step);
    }

    public static void printAppended(char[] chars, Object text, PrintStream out) {
        PrintHelper.printAppended(chars, text, out);
    }

    /** Logs the builder's text followed by the value, at debug level. */
    public static void appendAndLog(StringBuilder builder, Object value, Logger logger, String tag) {
        StringBuilderUtils.appendAndLog(builder, value, logger, tag);
    }

    public static String combine(String first, String second, String third) {
        return StringHelper.combine(first, second, third);
    }

    /**
     * The order is the chars first, then the value, as TextUtil.appendChars builds it.
     */
    public static String concat(char[] chars, Object value) {
        return TextUtil.appendChars(chars, value);
    }

    /**
     * This is a second name for lookupKey with the same result.
     */
    public static Object lookup(char[] nameChars, Map map) {
        return lookupKey(nameChars, map);
    }
}
