/*
 * Pins the current thread to the cores that the platform reports as exclusive, by getting the core
 * list from android.os.Process and passing it to a native routine. The class initializer hands a
 * decoded character array to LogDispatcher.load once, when the class is first initialized and
 * before any method here runs. On releases below API 24, or when the platform call throws, a
 * warning is logged and an empty array goes to the native side instead.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import strings.StringDecoder;

import logging.LogDispatcher;

import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

public class AndroidCpuUtil implements Tag {
    private static final String TAG = "AndroidCpuUtil";

    static {
        // Shift-decodes the embedded name before passing it on
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "oels}eevcqg|qi".charAt(i);
            // Only characters with codes 33 to 127 are remapped; anything outside that range, such
            // as a space, is copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        LogDispatcher.load(chars);
    }

    private static int[] getExclusiveCores() {
        // Starts empty so that every path, including the unsupported and failing ones, still hands
        // a non-null array to the native call.
        int[] cores = new int[0];
        // Process.getExclusiveCores only exists from API 24, so older devices skip the call and
        // only log.
        if (Build.VERSION.SDK_INT < 24) {
            String tag = StringDecoder.decodeString("ErhvsmhGtyYxmp");
            Log.w(tag, StringDecoder.decodeString("kixI|gpywmziGsviw,- rsx wyttsvxih2 Srp} ezempefpi sr ETM 68/"));
        } else {
            try {
                cores = android.os.Process.getExclusiveCores();
            } catch (RuntimeException e) {
                char[] tagChars = new char[14];
                for (int i = 0; i < 14; i++) {
                    int c = "ErhvsmhGtyYxmp".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // The inline rotation subtracts 37, wraps the result into 0..93 and adds
                        // 33 back; for example, code 34 becomes -3, the wrap lifts it to 91, and
                        // the result is 124.
                        c -= 37;
                        int shifted = c % 94;
                        // Java's % keeps the sign of the dividend, so a negative remainder needs
                        // 94 added to land in range.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    tagChars[i] = (char) c;
                }
                char[] messageChars = new char[52];
                for (int i = 0; i < 52; i++) {
                    int c = "kixI|gpywmziGsviw,- mw rsx wyttsvxih sr xlmw hizmgi2".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    messageChars[i] = (char) c;
                }
                Log.w(new String(tagChars), new String(messageChars));
            }
        }
        return cores;
    }

    public static boolean setThreadAffinity() {
        // Whatever the native side returns is passed straight through, even when the core array is
        // empty.
        return native_setThreadAffinity(getExclusiveCores());
    }

    private static native boolean native_setThreadAffinity(int[] cores);
}
