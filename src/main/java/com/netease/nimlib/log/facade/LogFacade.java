/*
 * Sends log calls to one AbstractLogger kept in static state, so every caller shares the delegate
 * and tag prefix that init sets. Before init runs, getDelegate hands out
 * AbstractLogger.getDefaultInstance() and flush does nothing. Calls that take a tag pass it
 * through withPrefix and pass the message through transformMessage, then call the delegate at the
 * matching level. The one-argument variants build a fixed tag from a literal and skip the prefix.
 */
package com.netease.nimlib.log.facade;

import app.strings.StringDecoder;

import charutil.CharLoopHelper;

import textutil.BooleanAppender;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.text.WindowInsetsHandler;

import com.netease.nimlib.log.logger.AbstractLogger;

public abstract class LogFacade {
    /**
     * Stays null until init is called. Callers read it through getDelegate, so they never see
     * null.
     */
    private static AbstractLogger delegate;
    private static String tagPrefix;

    /**
     * Stores the delegate and prefix first, then forwards the file settings to the logger. Calling
     * it again replaces both shared values for every later call.
     */
    public static void init(AbstractLogger abstractLogger, String prefix, String logDir, String logFileName, int maxFileSize, int trimSize, int level, boolean debugMode, AbstractLogger.EnabledChecker enabledChecker) {
        delegate = abstractLogger;
        tagPrefix = prefix;
        abstractLogger.init(logDir, logFileName, maxFileSize, trimSize, level, debugMode, enabledChecker);
    }

    public static String withPrefix(String tag) {
        // A null or empty prefix, as before init, returns the tag untouched. Otherwise the result
        // is a decoded literal, the prefix, a second decoded literal and the tag, in that order.
        if (!TextUtils.isEmpty(tagPrefix)) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decodeString("_"));
            sb.append(tagPrefix);
            sb.append(StringDecoder.decodeString("a"));
            sb.append(tag);
            return sb.toString();
        }
        return tag;
    }

    public static String formatMessage(String tag, String message) {
        // The builder starts with the tag. CharLoopHelper.appendChars then adds the two decoded
        // separator characters and the message.
        StringBuilder builder = BooleanAppender.newBuilder(tag);
        char[] separator = new char[2];
        for (int index = 0; index < 2; index++) {
            int code = "> ".charAt(index);
            // Each character from 33 to 127 goes through DB.hW with 33, 4 and 94. A negative
            // result is raised by 94, and then 33 is added back. Other characters are copied
            // unchanged. The same loop recurs for every literal in these files.
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            separator[index] = (char) code;
        }
        return CharLoopHelper.appendChars(separator, builder, message);
    }

    public static AbstractLogger getDelegate() {
        AbstractLogger abstractLogger = delegate;
        return abstractLogger == null ? AbstractLogger.getDefaultInstance() : abstractLogger;
    }

    public static void warnLog(String tag, String message) {
        // Every tagged overload has this shape: prefix the tag, pass the message through
        // transformMessage, then call the delegate method of the same level, passing the throwable
        // when one is given.
        getDelegate().warn(withPrefix(tag), transformMessage(message));
    }

    public static void debugLog(String tag, String message) {
        getDelegate().debug(withPrefix(tag), transformMessage(message));
    }

    public static void verboseLog(String tag, String message) {
        getDelegate().verbose(withPrefix(tag), transformMessage(message));
    }

    public static void warnLog(String tag, String message, Throwable th) {
        getDelegate().warn(withPrefix(tag), transformMessage(message), th);
    }

    public static void debugLog(String tag, String message, Throwable th) {
        getDelegate().debug(withPrefix(tag), transformMessage(message), th);
    }

    public static void infoLog(String tag, String message, Throwable th) {
        getDelegate().info(withPrefix(tag), transformMessage(message), th);
    }

    public static void infoLog(String tag, String message) {
        getDelegate().info(withPrefix(tag), transformMessage(message));
    }

    public static void errorLog(String tag, String message) {
        getDelegate().error(withPrefix(tag), transformMessage(message));
    }

    public static void errorLog(String tag, String message, Throwable th) {
        getDelegate().error(withPrefix(tag), transformMessage(message), th);
    }

    public static void errorLog(String tag, Throwable th) {
        AbstractLogger logger = getDelegate();
        String prefixedTag = withPrefix(tag);
        // The array and the loop both have length zero, so the body never runs and the throwable
        // is logged with an empty message.
        char[] chars = new char[0];
        for (int index = 0; index < 0; index++) {
            int code = "".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        logger.error(prefixedTag, transformMessage(new String(chars)), th);
    }

    public static void verboseLog(String tag, String message, Throwable th) {
        getDelegate().verbose(withPrefix(tag), transformMessage(message), th);
    }

    // Logs under a fixed tag
    public static void debugLog(String message) {
        AbstractLogger logger = getDelegate();
        // The tag is decoded from a literal and never passes through withPrefix. The message goes
        // to the delegate's info method.
        char[] tagChars = new char[2];
        for (int index = 0; index < 2; index++) {
            int code = "ym".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            tagChars[index] = (char) code;
        }
        logger.info(WindowInsetsHandler.fromChars(tagChars), transformMessage(message));
    }

    // Logs under a fixed tag
    public static void infoLog(String message) {
        AbstractLogger logger = getDelegate();
        // Uses the same fixed-tag pattern with a four-character literal and also logs through
        // info.
        char[] tagChars = new char[4];
        for (int index = 0; index < 4; index++) {
            int code = "gsvi".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            tagChars[index] = (char) code;
        }
        logger.info(WindowInsetsHandler.fromChars(tagChars), transformMessage(message));
    }

    public static void flush() {
        // Reads the field instead of calling getDelegate, so before init nothing is flushed, not
        // even the default instance.
        AbstractLogger abstractLogger = delegate;
        if (abstractLogger != null) {
            abstractLogger.flush();
        }
    }

    // Logs under a fixed tag
    public static void traceLog(String message) {
        AbstractLogger logger = getDelegate();
        // Uses a decoded four-character tag without the prefix and logs through the delegate's
        // debug method.
        char[] tagChars = new char[4];
        for (int index = 0; index < 4; index++) {
            int code = "xiwx".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            tagChars[index] = (char) code;
        }
        logger.debug(WindowInsetsHandler.fromChars(tagChars), transformMessage(message));
    }

    public static String transformMessage(String message) {
        // Returns the message as given, null included. Every level method routes through here, so
        // a change here affects all of them.
        return message;
    }
}
