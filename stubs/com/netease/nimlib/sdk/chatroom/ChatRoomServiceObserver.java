// Stand-in for the IM SDK's chat-room observer service (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.List;

public interface ChatRoomServiceObserver {
    void observeReceiveMessage(Observer<? super List<ChatRoomMessage>> observer, boolean register);

    void observeOnlineStatus(Observer<? super ChatRoomStatusChangeData> observer, boolean register);

    void observeKickOutEvent(Observer<? super ChatRoomKickOutEvent> observer, boolean register);
}
