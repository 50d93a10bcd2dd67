/*
 * Builds the text of stored records. formatRecord starts with the time, adds the tag and message
 * with "> " separators and a decoded line end, and appends the stack trace when an exception is
 * given. formatTime caches the last millisecond value and its text in shared static fields,
 * alongside a reused Date. The date formats are built once in the static initializer.
 */
package com.netease.nimlib.log.logger;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import builders.BooleanAppender;

import android.util.Log;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ImageProxyHelper;
import unnamed.TextHelper;

class LogFormatter {
    private static final DateFormat dateFormat;
    private static final DateFormat timeFormat;
    private static final Date cachedDate = new Date();
    private static long lastTime;
    private static String lastText;

    public static String formatRecord(String tag, String timeString, String messageFormatted, Throwable exception) {
        StringBuilder builder = BooleanAppender.newBuilder(timeString);
        TextHelper.appendQuad("> ", builder, tag, "> ", messageFormatted);
        builder.append(ReviewConfig.decode("\r\n"));
        if (exception != null) {
            ImageProxyHelper.appendPair(builder, LogFormatter.stackTraceOf(exception), "\r\n");
        }
        return builder.toString();
    }

    public static DateFormat createDateFormat() {
        try {
            // The same pattern is tried with ENGLISH, US, UK and finally the default locale; each
            // fallback is reached only if the constructor throws.
            return new SimpleDateFormat(shiftDecode("QQ1hh LL>qq>ww2WWW ~~~"), Locale.ENGLISH);
        } catch (Throwable e) {
            try {
                return new SimpleDateFormat(shiftDecode("QQ1hh LL>qq>ww2WWW ~~~"), Locale.US);
            } catch (Throwable e2) {
                try {
                    return new SimpleDateFormat(shiftDecode("QQ1hh LL>qq>ww2WWW ~~~"), Locale.UK);
                } catch (Throwable e3) {
                    return new SimpleDateFormat(shiftDecode("QQ1hh LL>qq>ww2WWW ~~~"), Locale.getDefault());
                }
            }
        }
    }

    public static String formatTime(long time) {
        // Two records stamped at the same millisecond share one format call. Because cachedDate
        // and the cache fields are static and mutated, calls must come from one thread at a time.
        if (time == lastTime) {
            return lastText;
        }
        Date date = cachedDate;
        date.setTime(time);
        lastTime = time;
        lastText = dateFormat.format(date);
        return lastText;
    }

    public static String stackTraceOf(Throwable throwable) {
        // Android's Log.getStackTraceString returns an empty string when an UnknownHostException
        // is in the chain, so this case uses toString to keep at least its message.
        if (throwable instanceof UnknownHostException) {
            return throwable.toString();
        }
        return Log.getStackTraceString(throwable);
    }

    // Shifts every printable ASCII character of the given text within the range 33..126
    private static String shiftDecode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    static {
        dateFormat = LogFormatter.createDateFormat();
        timeFormat = new SimpleDateFormat(shiftDecode("}}}}QQhh"), Locale.getDefault());
    }
}
