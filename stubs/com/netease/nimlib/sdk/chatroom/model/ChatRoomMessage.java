// Stand-in for the IM SDK's chat-room message (the SDK is not served in a usable version): a
// message of a room, with the sender's room profile.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface ChatRoomMessage extends IMMessage {
    ChatRoomMessageExtension getChatRoomMessageExtension();

    /** Only these accounts of the room receive the message; null or empty: everyone. */
    void setToAccounts(List<String> accounts);
}
