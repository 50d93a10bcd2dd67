// Stand-in for the IM UI kit's LoginSyncDataStatusObserver (com.netease.nim.uikit.api.model.main),
// which no registry serves: follows the SDK's login data-sync status and tells its listeners of
// each change.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private volatile LoginSyncStatus loginSyncStatus = LoginSyncStatus.NO_BEGIN;
    private final List<Observer<LoginSyncStatus>> listeners = new CopyOnWriteArrayList<>();
    private final Observer<LoginSyncStatus> sdkObserver = status -> {
        loginSyncStatus = status;
        for (Observer<LoginSyncStatus> listener : listeners) {
            listener.onEvent(status);
        }
    };

    private LoginSyncDataStatusObserver() {
    }

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    /** Starts (true) or stops (false) following the SDK's sync status. */
    public void registerLoginSyncDataStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(sdkObserver, register);
    }

    public LoginSyncStatus getLoginSyncStatus() {
        return loginSyncStatus;
    }

    public boolean hasSyncCompleted() {
        return loginSyncStatus == LoginSyncStatus.SYNC_COMPLETED;
    }

    public void addOnLoginSyncStatusChangeListener(Observer<LoginSyncStatus> listener) {
        listeners.add(listener);
    }

    public void removeOnLoginSyncStatusChangeListener(Observer<LoginSyncStatus> listener) {
        listeners.remove(listener);
    }
}
