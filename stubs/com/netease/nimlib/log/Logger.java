// Stand-in for the IM SDK's static logger (the SDK is not served in a usable version), with the
// members that the tree's copies of the SDK call. It writes through android.util.Log directly:
// the tree's com.netease.nimlib.log.facade.LogFacade, which it would hand on to, is not in the build.
// Packet lines carry the packet's type and subtype ahead of the message.
package com.netease.nimlib.log;

import android.util.Log;

public final class Logger {

    public static final String TAG = "nimlib";

    private Logger() {
    }

    /** True when info lines are written, so callers can skip building them. */
    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.INFO);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void infoLog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        info(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logHighAvailable(String msg) {
        info(msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void logLine(String msg) {
        debug(msg);
    }

    public static void logMessage(String msg) {
        debug(msg);
    }

    public static void logTrace(String msg) {
        debug(msg);
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable cause) {
        Log.e(TAG, String.valueOf(msg), cause);
    }

    public static void logHighAvailableException(String msg) {
        error(msg);
    }

    /** A packet line: "[type/subtype] msg". */
    public static void log(int type, int subtype, String msg) {
        Log.i(TAG, "[" + type + "/" + subtype + "] " + msg);
    }

    /** A packet line naming one of its values: "[type/subtype] name: value". */
    public static void log(int type, int subtype, String name, Object value) {
        log(type, subtype, name + ": " + value);
    }

    public static void logPacket(int type, int subtype, String msg) {
        log(type, subtype, msg);
    }

    public static void logPacket(int type, int subtype, String name, Object value) {
        log(type, subtype, name, value);
    }

    public static void logPacketValue(int type, int subtype, String name, Object value) {
        log(type, subtype, name, value);
    }

    public static void logRequest(int type, int subtype, String msg) {
        log(type, subtype, msg);
    }

    public static void print(int type, int subtype, String msg) {
        log(type, subtype, msg);
    }

    public static void print(int type, int subtype, String name, Object value) {
        log(type, subtype, name, value);
    }

    public static void logWithObject(int type, int subtype, String name, Object value) {
        log(type, subtype, name, value);
    }

    public static void logList(int type, int subtype, String name, Object values) {
        log(type, subtype, name, values);
    }
}
