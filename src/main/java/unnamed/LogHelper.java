package unnamed;

import logging.Logger;

import analytics.AnalyticsTracker;

import android.util.Log;

import com.adjust.sdk.ILogger;

import java.util.ArrayList;

import strings.StringDecoder;

public final class LogHelper {

    /**
     * Flags are appended as "true" or "false". If the parts decode to "a=" and ",b=", then true
     * and false append "a=true,b=false" after any existing content.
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
     * The list receives the builder content as it is at this point. The returned string is decoded
     * separately and never added to the list.
     */
    public static String appendToListAndReturn(StringBuilder sb, boolean value, ArrayList list, String suffixChar) {
        sb.append(value);
        String message = sb.toString();
        list.add(message);
        return StringDecoder.decodeString(suffixChar);
    }

    /**
     * The tracker always receives the flag as the text "true" or "false".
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
     * The float is appended in Java's float text form, so 1.0f appears as "1.0" before the char.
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

    public static String logDebugAndReturn(String messageChar, String tag, String token) {
        String message = StringDecoder.decodeString(messageChar);
        Log.d(tag, message);
        return StringDecoder.decodeString(token);
    }
}
