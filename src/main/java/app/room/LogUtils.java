package app.room;

import android.content.Intent;

import com.adjust.sdk.ILogger;

import analytics.AnalyticsTracker;

import logging.Logger;
import platform.compat.Encoder;
import app.strings.ReviewConfig;

import com.netease.nimlib.log.facade.LogFacade;

/**
 * Static helpers that build log and tracking text. Arguments that pass through
 * ReviewConfig.decodeString are decoded; all others are used as given.
 */
public final class LogUtils {
    /**
     * The output order is decoded str, then raw str3, then decoded str4.
     */
    public static void appendAll(String str, StringBuilder str2, String str3, String str4) {
        str2.append(ReviewConfig.decodeString(str)).append(str3).append(ReviewConfig.decodeString(str4));
    }

    public static void appendFlags(String str, StringBuilder str2, boolean z, String str3, boolean z2) {
        str2.append(ReviewConfig.decodeString(str)).append(z).append(ReviewConfig.decodeString(str3)).append(z2);
    }

    public static void logBool(String str, StringBuilder str2, boolean z, String str3) {
        str2.append(ReviewConfig.decodeString(str)).append(z);
        // The logged message is the whole builder, including anything appended before this call.
        LogFacade.debugLog(str3, str2.toString());
    }

    public static void logInt(StringBuilder str, int i, String str2) {
        str.append(i);
        Logger.info(str2, str.toString());
    }

    /**
     * The encoded text of str goes to logWriter under i. Only the decoded str2 is returned.
     */
    public static String reportAndDecode(String str, Encoder encoder, logging.LogWriter logWriter, int i, String str2) {
        logWriter.write(i, encoder.encode(ReviewConfig.decodeString(str)));
        return ReviewConfig.decodeString(str2);
    }

    public static void logError(char[] cArr, ILogger iLogger, Object[] objArr) {
        iLogger.error(new String(cArr), objArr);
    }

    /**
     * The first pair is a raw key str2 with a decoded value. The second pair is a decoded key str3
     * with the raw value str4.
     */
    public static void putDecoded(String str, AnalyticsTracker analyticsTracker, String str2, String str3, String str4) {
        analyticsTracker.putParam(str2, ReviewConfig.decodeString(str));
        analyticsTracker.putParam(ReviewConfig.decodeString(str3), str4);
    }

    /**
     * Returns null when the intent has no string extra under that name.
     */
    public static String getIntentString(char[] cArr, Intent intent) {
        return intent.getStringExtra(new String(cArr));
    }
}
