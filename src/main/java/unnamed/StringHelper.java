package unnamed;

import logging.Logger;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.ILogger;
import com.squareup.wire.internal.Internal;

import eventbus.EventBus;

import app.live.features.TaggedValue;

import java.io.PrintStream;
import java.util.Map;

import logs.LogWriter;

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
}
