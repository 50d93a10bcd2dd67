/*
 * Gated wrapper around android.util.Log. Each LogTag puts a fixed five-character prefix in front
 * of a tag that is cut short to fit Android's tag length limit. Every log method writes only when
 * PayManager.INSTANCE.debugEnabled is set or loggable was true. debugEnabled is read on every
 * call, while loggable is read once when the class loads. error and logError behave identically.
 */
package app.store;

import Builders.CharArrayAppender;

import android.util.Log;

import androidx.appcompat.widget.DB;

import app.pay.PayManager;

public final class Logger {
    /**
     * Fixed when the class loads, so a later change to the log level property has no effect until
     * the process restarts.
     */
    public static final boolean loggable;

    static {
        // decode the obfuscated tag prefix
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "RTe}c".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // Level 2 is Log.VERBOSE, so any enabled level for the prefix tag turns logging on.
        loggable = Log.isLoggable(new String(chars), 2);
    }

    public static final class LogTag {
        public final String value;
        // room left for the tag after the prefix within Android's 23-character limit
        public static final int MAX_LENGTH;

        static {
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int c = "RTe}c".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The prefix has 5 characters, so MAX_LENGTH is 18 and a full tag is at most 23
            // characters.
            MAX_LENGTH = 23 - new String(chars).length();
        }

        /**
         * For example, a 20-character tag exceeds 18, so its first 18 characters are kept, giving
         * 23 in total; a 15-character tag is kept whole, giving 20. A null tag throws
         * NullPointerException.
         */
        public LogTag(String tag) {

            int length = tag.length();
            int i = MAX_LENGTH;
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[5];
            for (int j = 0; j < 5; j++) {
                int c = "RTe}c".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            CharArrayAppender.appendTo(chars, sb);
            sb.append(length > i ? tag.substring(0, i) : tag);
            this.value = sb.toString();
        }

        @Override
        public final String toString() {
            return this.value;
        }
    }

    public static void info(LogTag tag, String value) {
        if (PayManager.INSTANCE.debugEnabled || loggable) {
            // String.valueOf turns a null message into the text null, so Log always receives a
            // non-null string.
            Log.i(tag.toString(), String.valueOf(value));
        }
    }

    public static void debug(LogTag tag, String message) {
        if (PayManager.INSTANCE.debugEnabled || loggable) {
            Log.d(tag.toString(), String.valueOf(message));
        }
    }

    public static void warn(LogTag tag, String message) {
        if (PayManager.INSTANCE.debugEnabled || loggable) {
            Log.w(tag.toString(), String.valueOf(message));
        }
    }

    public static void error(LogTag tag, String msg) {
        if (PayManager.INSTANCE.debugEnabled || loggable) {
            Log.e(tag.toString(), String.valueOf(msg));
        }
    }

    public static void logError(LogTag tag, String message) {
        if (PayManager.INSTANCE.debugEnabled || loggable) {
            Log.e(tag.toString(), String.valueOf(message));
        }
    }
}
