// Stand-in for the IM SDK's observer notifier com.netease.nimlib.event.ServiceObserverNotifier (the
// SDK is not served in a usable version): keeps the observers that the *Observe services register,
// per event, and hands each event to them on the main thread.
package com.netease.nimlib.event;

import com.netease.nimlib.local.MainThread;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceObserverNotifier {
    public static final String RECEIVE_MESSAGE = "MsgServiceObserve.observeReceiveMessage";
    public static final String CUSTOM_NOTIFICATION = "MsgServiceObserve.observeCustomNotification";
    public static final String RECENT_CONTACT = "MsgServiceObserve.observeRecentContact";
    public static final String RECENT_CONTACT_DELETED = "MsgServiceObserve.observeRecentContactDeleted";
    public static final String MSG_STATUS = "MsgServiceObserve.observeMsgStatus";
    public static final String ONLINE_STATUS = "AuthServiceObserver.observeOnlineStatus";
    public static final String LOGIN_SYNC_STATUS = "AuthServiceObserver.observeLoginSyncDataStatus";
    public static final String CHAT_ROOM_RECEIVE_MESSAGE = "ChatRoomServiceObserver.observeReceiveMessage";
    public static final String CHAT_ROOM_ONLINE_STATUS = "ChatRoomServiceObserver.observeOnlineStatus";
    public static final String CHAT_ROOM_KICK_OUT = "ChatRoomServiceObserver.observeKickOutEvent";

    private static final Map<String, List<Observer<?>>> observers = new ConcurrentHashMap<>();

    private ServiceObserverNotifier() {
    }

    /** Adds (register true) or removes the observer of the event; adding twice keeps one. */
    public static void register(String event, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.computeIfAbsent(event, key -> new CopyOnWriteArrayList<>());
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void notify(String event, Object value) {
        final List<Observer<?>> list = observers.get(event);
        if (list == null || list.isEmpty()) {
            return;
        }
        MainThread.run(() -> {
            for (Observer observer : list) {
                observer.onEvent(value);
            }
        });
    }

    public static void notifyReceiveMessage(List<IMMessage> messages) {
        notify(RECEIVE_MESSAGE, messages);
    }

    public static void notifyCustomNotification(CustomNotification notification) {
        notify(CUSTOM_NOTIFICATION, notification);
    }

    public static void notifyRecentContacts(List<RecentContact> contacts) {
        notify(RECENT_CONTACT, contacts);
    }

    public static void notifyRecentContactDeleted(RecentContact contact) {
        notify(RECENT_CONTACT_DELETED, contact);
    }

    public static void notifyMessageStatus(IMMessage message) {
        notify(MSG_STATUS, message);
    }

    public static void notifyOnlineStatus(StatusCode status) {
        notify(ONLINE_STATUS, status);
    }

    public static void notifyLoginSyncStatus(LoginSyncStatus status) {
        notify(LOGIN_SYNC_STATUS, status);
    }
}
