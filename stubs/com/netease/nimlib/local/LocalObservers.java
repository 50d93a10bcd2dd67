// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// observer services, which register observers with ServiceObserverNotifier.
package com.netease.nimlib.local;

import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public final class LocalObservers implements MsgServiceObserve, AuthServiceObserver {
    @Override
    public void observeReceiveMessage(Observer<? super List<IMMessage>> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.RECEIVE_MESSAGE, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<? super CustomNotification> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.CUSTOM_NOTIFICATION, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<? super List<RecentContact>> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.RECENT_CONTACT, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<? super RecentContact> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.RECENT_CONTACT_DELETED, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<? super IMMessage> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.MSG_STATUS, observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<? super StatusCode> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.ONLINE_STATUS, observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<? super LoginSyncStatus> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.LOGIN_SYNC_STATUS, observer, register);
    }
}
