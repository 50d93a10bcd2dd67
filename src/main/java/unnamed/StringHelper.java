package unnamed;

import logging.Logger;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.ILogger;
import com.squareup.wire.internal.Internal;

import eventbus.EventBus;

import app.live.features.TaggedValue;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import logs.LogWriter;

import app.context.ContextHolder;
import app.device.LocaleUtil;
import utils.ResUtils;

import platform.compat.Encoder;

import app.playback.Failure;

import strings.StringDecoder;

/**
 * Stateless static helpers; each method only reads or changes the arguments it is given.
 */
public final class StringHelper {

    /**
     * For example, appendInt("id", 7) gives "id7".
     */
    public static String appendInt(String str, int value) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        return sb.toString();
    }

    /** Appends an int field of a toString and the next field's label. */
    public static void appendInt(StringBuilder builder, int value, String label) {
        builder.append(value).append(label);
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static Map decodeToMap(char[] chars, Map map) {
        String str = new String(chars);
        return Internal.immutableCopyOf(str, map);
    }

    /**
     * The first string is decoded and logged before the second is decoded; only the second decoded
     * value is returned.
     */
    public static String sendPair(String decoded, Logger logger, String tag, String other) {
        String msg = StringDecoder.decodeString(decoded);
        logger.d(tag, msg);
        return StringDecoder.decodeString(other);
    }

    /**
     * The decoded text stays in the caller's builder, while the returned builder is a new, empty
     * one.
     */
    public static StringBuilder appendAndReset(String decoded, StringBuilder sb) {
        String msg = StringDecoder.decodeString(decoded);
        sb.append(msg);
        return new StringBuilder();
    }

    public static void postEvent(int tag, Object value) {
        TaggedValue event = new TaggedValue(tag, value);
        EventBus.post(event);
    }

    public static String appendFragment(String first, Fragment fragment, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(fragment);
        sb.append(second);
        return sb.toString();
    }

    public static void encodeAndSend(String decoded, Encoder encoder, LogWriter writer, int code) {
        String fragment = StringDecoder.decodeString(decoded);
        String encoded = encoder.encode(fragment);
        writer.writeEntry(code, encoded);
    }

    public static void appendIndexed(StringBuilder sb, int index, String idx2) {
        sb.append(index);
        String suffix = StringDecoder.decodeString(idx2);
        sb.append(suffix);
    }

    /**
     * The builder is changed in place, so anything already in it comes before the decoded prefix
     * in the logged message.
     */
    public static void appendAndLog(String decoded, StringBuilder sb, int value, String tag) {
        String prefix = StringDecoder.decodeString(decoded);
        sb.append(prefix);
        sb.append(value);
        String msg = sb.toString();
        Logger.info(tag, msg);
    }

    public static void logVerbose(char[] encoded, ILogger logger, Object[] args) {
        String tag = new String(encoded);
        logger.verbose(tag, args);
    }

    /**
     * PrintStream.print adds no line separator, so the caller must supply any line break.
     */
    public static void printToStream(char[] encoded, StringBuilder sb, PrintStream stream) {
        String prefix = new String(encoded);
        sb.append(prefix);
        String msg = sb.toString();
        stream.print(msg);
    }

    /**
     * The first exception is only used for the log text. The separate result exception is what
     * gets wrapped in the returned Failure.
     */
    public static Failure logInfoAndWrap(String decoded, StringBuilder sb, Exception exception, String tag, Exception result) {
        String prefix = StringDecoder.decodeString(decoded);
        sb.append(prefix);
        sb.append(exception);
        String msg = sb.toString();
        Log.i(tag, msg);
        return new Failure<>(result);
    }

    // The outlined helpers that the callers name on this class: each hands on to the one that
    // does that step (appending a field and the next label, adding the built text to a list or a
    // stack and stepping an index, printing, putting in a map, decoding, logging).

    public static void append(StringBuilder builder, Object value, String nextLabel) {
        FieldAppender.appendField(builder, value, nextLabel);
    }

    /** Appends the last field and the closing text; the result is the finished text. */
    public static String appendLast(StringBuilder builder, Object value, String closing) {
        return BuilderFinishHelper.appendAndBuild(builder, value, StringDecoder.decodeString(closing));
    }

    /** Appends the decoded text to the builder and hands the builder on for more appends. */
    public static StringBuilder appendTo(String encoded, StringBuilder builder) {
        return AppendOutline.appendTo(StringDecoder.decodeString(encoded), builder);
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

    public static int putAndAdvance(int value, Map map, String key, int index, int step) {
        return MapFiller.putAndAdvance(value, map, key, index, step);
    }

    public static String decode(String encoded) {
        return StringDecoder.decodeString(encoded);
    }

    /** The first part decoded, then the second as it is, then the third decoded. */
    public static String combine(String first, String second, String third) {
        return TextCombiner.combine(StringDecoder.decodeString(first), second, StringDecoder.decodeString(third));
    }

    public static String combine(String first, String second) {
        return concat(first, second);
    }

    /** Logs the first text and returns the second, both decoded. */
    public static String decodeAndLog(String encoded, Logger logger, String tag, String other) {
        return sendPair(encoded, logger, tag, other);
    }

    public static String joinBools(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return TextAppender.appendParts(StringDecoder.decodeString(label), builder, value, StringDecoder.decodeString(label2), value2);
    }

    public static void logLabeledInt(String label, StringBuilder builder, Object value, String tag) {
        LogFormat.appendAndLog(StringDecoder.decodeString(label), builder, value, tag);
    }

    /** Logs the label and the value, and wraps the error in a Failure result. */
    public static Failure<Object> logInfo(String label, StringBuilder builder, Object logged, String tag, Throwable error) {
        return ErrorResults.failure(StringDecoder.decodeString(label), builder, logged, tag, error);
    }

    public static long toLong(String first, String second) {
        return TimeHelper.readTime(StringDecoder.decodeString(first), second);
    }

    public static String getStringById(int resId) {
        return ResUtils.getStringById(resId);
    }

    /** The language the app shows, which keys the per-language texts that the server sends. */
    public static String resolveAppId() {
        return LocaleUtil.getAppLanguage(ContextHolder.getContext());
    }

    /** The map copied as an unmodifiable one, the decoded chars naming it in any error. */
    public static <K, V> Map<K, V> immutableCopyOf(char[] chars, Map<K, V> map) {
        return Internal.immutableCopyOf(new String(chars), map);
    }
}
