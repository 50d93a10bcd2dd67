package com.netease.nimlib.log.c.b;

import com.netease.nimlib.log.facade.LogFacade;

/**
 * The SDK's log calls under their short obfuscated names (c_2, biz.f.h, PushTokenManager2), handed
 * on to LogFacade. e is errorLog (PushTokenManager logs the same line through errorLog); the other
 * levels follow their messages: d the state trace, b the query entry lines, c the per-message
 * lines, f handled failures and bad parameters.
 */
public final class a {
    private a() {
    }

    public static void b(String tag, String message) {
        LogFacade.debugLog(tag, message);
    }

    public static void c(String tag, String message) {
        LogFacade.verboseLog(tag, message);
    }

    public static void d(String tag, String message) {
        LogFacade.infoLog(tag, message);
    }

    public static void e(String tag, String message) {
        LogFacade.errorLog(tag, message);
    }

    public static void f(String tag, String message) {
        LogFacade.warnLog(tag, message);
    }
}
