// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// login service. There is no IM server to check the token against: a login with an account and
// a token (as the app's own login hands them over) is taken, the status goes LOGINING then
// LOGINED and the data sync BEGIN_SYNC then SYNC_COMPLETED, each to the observers.
package com.netease.nimlib.local;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public final class LocalAuthService implements AuthService {
    /** Code of a login without an account or token. */
    public static final int CODE_BAD_CREDENTIALS = 302;

    private static volatile StatusCode status = StatusCode.UNLOGIN;

    public static StatusCode getStatus() {
        return status;
    }

    public static boolean isLoggedIn() {
        return status == StatusCode.LOGINED;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        ServiceObserverNotifier.notifyOnlineStatus(code);
    }

    /** Logs in with the info; the future (may be null) hears the outcome. */
    static void login(LoginInfo info, LocalFuture<LoginInfo> future) {
        if (info == null || !info.valid()) {
            setStatus(StatusCode.PWD_ERROR);
            if (future != null) {
                future.fail(CODE_BAD_CREDENTIALS);
            }
            return;
        }
        setStatus(StatusCode.LOGINING);
        SdkContext.setLoginInfo(info);
        setStatus(StatusCode.LOGINED);
        ServiceObserverNotifier.notifyLoginSyncStatus(LoginSyncStatus.BEGIN_SYNC);
        ServiceObserverNotifier.notifyLoginSyncStatus(LoginSyncStatus.SYNC_COMPLETED);
        if (future != null) {
            future.succeed(info);
        }
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        LocalFuture<LoginInfo> future = new LocalFuture<>();
        login(info, future);
        return future;
    }

    /** No server to tell: the sign-out ends at once, well within any timeout. */
    @Override
    public InvocationFuture<Void> logout(long timeoutMs) {
        SdkContext.setLoginInfo(null);
        setStatus(StatusCode.LOGOUT);
        return LocalFuture.succeeded(null);
    }
}
