// Stand-in for the IM SDK's state switch com.netease.nimlib.CoreSwitch (the SDK is not served in a
// usable version): the run mode, the login status, the session open on screen and whether the
// screen is on, as the SDK's parts read them.
package com.netease.nimlib;

import android.app.Application;
import android.content.Context;

import com.netease.nimlib.local.LocalAuthService;
import com.netease.nimlib.local.LocalMsgService;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.session.ExtensionCodec;

public final class CoreSwitch {
    private static volatile boolean screenOn = true;

    private CoreSwitch() {
    }

    public static ModeCode getMode() {
        return SdkContext.isReady() ? ModeCode.IM : ModeCode.INIT;
    }

    public static StatusCode getStatus() {
        return LocalAuthService.getStatus();
    }

    public static StatusCode getLoginStatus() {
        return LocalAuthService.getStatus();
    }

    /**
     * The key (ExtensionCodec.buildSessionKey) of the session open on screen
     * (MsgService.setChattingAccount), or "" for none.
     */
    public static String getCurrentSession() {
        String account = LocalMsgService.getChattingAccount();
        if (account == null || account.isEmpty()) {
            return "";
        }
        return ExtensionCodec.buildSessionKey(account, LocalMsgService.getChattingType().getValue());
    }

    public static boolean isScreenOn() {
        return screenOn;
    }

    public static void setScreenOn(boolean on) {
        screenOn = on;
    }

    /**
     * True in the app's main process (the one named after its package), where the SDK keeps its
     * stores and sends its reports; other processes reach them through that one.
     */
    public static boolean isEnabled() {
        Context context = SdkContext.getContext();
        String name = Application.getProcessName();
        return context == null || name == null || name.equals(context.getPackageName());
    }
}
