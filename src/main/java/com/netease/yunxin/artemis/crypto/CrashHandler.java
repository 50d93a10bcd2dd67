/*
 * Uncaught-exception handler that sends a crash to ErrorReporter.report. The report is a
 * 24-character label, rebuilt from a stored string on every call, followed by the throwable's
 * text.
 */
package com.netease.yunxin.artemis.crypto;

import androidx.appcompat.widget.DB;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // A null throwable, or one whose getMessage is null, is skipped, so nothing is reported
        // for it.
        if (throwable != null && throwable.getMessage() != null) {
            // Decode the obfuscated report prefix
            char[] prefixChars = new char[24];
            for (int i = 0; i < 24; i++) {
                int c = "evxiqmw xlvs{ i|gitxmsr>".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                prefixChars[i] = (char) c;
            }
            // String.valueOf(throwable) gives its toString, which is added after the label.
            ErrorReporter.report(new String(prefixChars).concat(String.valueOf(throwable)));
        }
    }
}
