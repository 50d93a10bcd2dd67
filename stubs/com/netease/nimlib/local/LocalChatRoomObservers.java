// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// chat-room observer service, which registers observers with ServiceObserverNotifier.
package com.netease.nimlib.local;

import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.List;

public final class LocalChatRoomObservers implements ChatRoomServiceObserver {
    @Override
    public void observeReceiveMessage(Observer<? super List<ChatRoomMessage>> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.CHAT_ROOM_RECEIVE_MESSAGE, observer, register);
    }

    @Override
    public void observeOnlineStatus(Observer<? super ChatRoomStatusChangeData> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.CHAT_ROOM_ONLINE_STATUS, observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<? super ChatRoomKickOutEvent> observer, boolean register) {
        ServiceObserverNotifier.register(ServiceObserverNotifier.CHAT_ROOM_KICK_OUT, observer, register);
    }
}
