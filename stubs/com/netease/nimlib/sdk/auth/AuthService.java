// Stand-in for the IM SDK's login service (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Signs out; the future ends when the sign-out is done or timeoutMs has passed. */
    InvocationFuture<Void> logout(long timeoutMs);
}
