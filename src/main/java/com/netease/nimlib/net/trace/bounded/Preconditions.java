/*
 * Provides argument and null checks that throw standard exceptions, plus the message formatter
 * behind the argument check. checkArgument formats its template only when the check fails. It
 * passes the int to format, which turns each argument into text with toStringSafe and fills
 * two-character placeholders in order.
 */
package com.netease.nimlib.net.trace.bounded;

import app.game.LayoutUtils;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import android.util.Log;

import com.netease.nimlib.log.config.LogDesensitizer;

public final class Preconditions {

    public static void checkArgument(boolean expression, String template, int value) {
        if (!expression)
            throw new IllegalArgumentException(Preconditions.format(template, new Object[] { Integer.valueOf(value) }));
    }

    /**
     * Returns the same reference, so a caller can check a value and use it in one expression, as
     * remove2 does.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }


    /**
     * Turns one argument into text. Null becomes a fixed four-character text built from the
     * literal below. If toString throws, the class name, an at sign and the identity hash in hex
     * are combined with the exception's class name, and a warning is logged when console logging
     * is on.
     */
    private static String toStringSafe(Object obj) {
        if (obj == null) {
            char[] chars = new char[4];
            for (int i = 0; i < 4; i++) {
                int c = "rypp".charAt(i);
                // Each character from 33 to 127 is moved down by 37 and wrapped modulo 94 into 33
                // to 126; other characters are copied unchanged.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }
        try {
            return obj.toString();
        } catch (Exception exception) {
            String str = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
            if (LogDesensitizer.isConsoleLogOn())
                Log.w(ReviewConfig.decode("Tvigsrhmxmsrw"), ReviewConfig.decode("I|gitxmsr hyvmrk pirmirxJsvqex jsv ") + str, exception);
            return LayoutUtils.concat("B", new StringBuilder()
                .append(ReviewConfig.decode("@"))
                .append(str)
                .append(ReviewConfig.decode(" xlvi{ "))
                .append(exception.getClass().getName()));
        }
    }

    public static String format(String template, Object... args) {
        template = String.valueOf(template);
        // A null argument array is replaced by a one-element array that holds a fixed text built
        // below, which then fills the first placeholder or is appended.
        if (args == null) {
            args = new Object[1];
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = ",Sfnigx_a-rypp".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            args[0] = new String(chars);
        } else {
            // Each element is replaced in place by its text form, so an array passed in by the
            // caller is changed by this call.
            for (int b = 0; b < args.length; b++) {
                args[b] = toStringSafe(args[b]);
            }
        }
        // Reserves room for the template plus 16 characters per argument; longer output just grows
        // the builder.
        StringBuilder stringBuilder = new StringBuilder(template.length() + args.length * 16);
        int start = 0;
        int j;
        // For argument j, finds the next placeholder at or after start, copies the text before it,
        // writes the argument, and moves start past the two placeholder characters. With two
        // placeholders and one argument, the second placeholder stays in the output as written.
        for (j = 0; j < args.length; j++) {
            char[] placeholder = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = ")w".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                placeholder[i] = (char) c;
            }
            int k = template.indexOf(new String(placeholder), start);
            // No placeholder is left, so the loop stops early and j marks the first unused
            // argument.
            if (k == -1)
                break;
            stringBuilder.append(template, start, k);
            stringBuilder.append(args[j]);
            start = k + 2;
        }
        stringBuilder.append(template, start, template.length());
        // 多余的参数附加在末尾
        if (j < args.length) {
            char[] open = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = " _".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                open[i] = (char) c;
            }
            stringBuilder.append(new String(open));
            stringBuilder.append(args[j]);
            for (int m = j + 1; m < args.length; m++) {
                char[] separator = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "0 ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[i] = (char) c;
                }
                stringBuilder.append(new String(separator));
                stringBuilder.append(args[m]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
