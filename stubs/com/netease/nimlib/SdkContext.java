// Stand-in for the IM SDK's context holder com.netease.nimlib.SdkContext (the SDK is not served in
// a usable version): the application context, options, strings and login that NIMClient sets, read
// by the SDK's parts, and the ready state that NIMClient.initSDK turns on.
package com.netease.nimlib;

import android.content.Context;

import android.os.Process;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkContext {
    /** The client type that this SDK reports: Android. */
    private static final int SDK_TYPE_ANDROID = 1;

    private static volatile Context context;
    private static volatile SDKOptions options = new SDKOptions();
    private static volatile NimStrings strings = new NimStrings();
    private static volatile LoginInfo loginInfo;
    private static volatile boolean ready;
    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    private SdkContext() {
    }

    /** Hears when the SDK becomes ready (true) or is shut down (false). */
    public interface StateListener {
        void onStateChanged(boolean ready);
    }

    public static void config(Context appContext, LoginInfo info, SDKOptions sdkOptions) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        loginInfo = info;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    /** The same options, under the name some of the SDK's parts use. */
    public static SDKOptions getConfig() {
        return options;
    }

    public static SDKOptions getSdkOptions() {
        return options;
    }

    /** True once NIMClient.config has handed over the options. */
    public static boolean isOptionsReady() {
        return context != null;
    }

    public static ServerAddresses getServerAddresses() {
        return options.serverConfig;
    }

    /** This process's id. */
    public static Integer getPid() {
        return Process.myPid();
    }

    public static int getSdkType() {
        return SDK_TYPE_ANDROID;
    }

    public static int getPlatform() {
        return SDK_TYPE_ANDROID;
    }

    public static boolean isLogEnabled() {
        return options.openLog;
    }

    /** The key under which the SDK keeps the current app's and account's stores. */
    public static String getStorageKey() {
        String account = getAccount();
        return options.appKey + (account == null ? "" : "_" + account);
    }

    public static String getAppKey() {
        return options.appKey;
    }

    /** The client in the device description: the package of the app that hosts the SDK (null before config). */
    public static String getClientTag() {
        Context context = getContext();
        return context == null ? null : context.getPackageName();
    }

    /** Whether received messages raise status bar notifications: on once the app configures them. */
    public static boolean isMessageNotifyEnabled() {
        return options.statusBarNotificationConfig != null;
    }

    /**
     * The user info provider of customer-service (Ysf) sessions. The customer-service SDK that set
     * its own is not part of the app, so these sessions use the app's provider.
     */
    public static UserInfoProvider getYsfUserInfoProvider() {
        return options.userInfoProvider;
    }

    /** Whether a revoked received message raises a hint notification: as for messages. */
    public static boolean isRevokeNotifyEnabled() {
        return isMessageNotifyEnabled();
    }

    public static NimStrings getStrings() {
        return strings;
    }

    public static void setStrings(NimStrings nimStrings) {
        strings = nimStrings != null ? nimStrings : new NimStrings();
    }

    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }

    /** The logged-in account, or null. */
    public static String getAccount() {
        LoginInfo info = loginInfo;
        return info == null ? null : info.getAccount();
    }

    /** The logged-in account, under the names some of the SDK's parts use. */
    public static String getUserId() {
        return getAccount();
    }

    public static String getCurrentAccount() {
        return getAccount();
    }

    public static String getAccountKey() {
        return getAccount();
    }

    /** Makes the SDK ready if the app has configured it (NIMClient.initSDK). */
    public static void ensureStarted() {
        if (!ready && context != null) {
            com.netease.nimlib.sdk.NIMClient.initSDK();
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
        for (StateListener listener : listeners) {
            listener.onStateChanged(isReady);
        }
    }

    public static void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(StateListener listener) {
        listeners.remove(listener);
    }
}
