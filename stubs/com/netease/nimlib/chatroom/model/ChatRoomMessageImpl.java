// Stand-in for the IM SDK's chat-room message class com.netease.nimlib.chatroom.model.ChatRoomMessageImpl
// (the SDK is not served in a usable version): a message of a room and its sender's room profile.
package com.netease.nimlib.chatroom.model;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.List;

public class ChatRoomMessageImpl extends IMMessageImpl implements ChatRoomMessage {
    private ChatRoomMessageExtension extension;
    private List<String> toAccounts;

    public ChatRoomMessageImpl() {
        setSessionType(SessionTypeEnum.ChatRoom);
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    @Override
    public void setToAccounts(List<String> accounts) {
        toAccounts = accounts;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.extension = extension;
    }
}
