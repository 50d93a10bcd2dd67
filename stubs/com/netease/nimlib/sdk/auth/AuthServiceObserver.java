// Stand-in for the IM SDK's login observer service (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<? super StatusCode> observer, boolean register);

    void observeLoginSyncDataStatus(Observer<? super LoginSyncStatus> observer, boolean register);
}
