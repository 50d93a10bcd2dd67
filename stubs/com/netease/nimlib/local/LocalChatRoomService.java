// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// chat-room service. Entering needs the IM login; the room's info counts who entered it here and
// the link status goes LOGINING then LOGINED to the observers. A message sent to an entered room
// carries the sender's room profile, is marked sent and kept on the room's message list, which
// pullMessageHistory reads.
package com.netease.nimlib.local;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalChatRoomService implements ChatRoomService {
    /** Code of a send to a room that this account has not entered. */
    public static final int CODE_NOT_IN_ROOM = 13003;

    private static final Map<String, EnterChatRoomData> entered = new ConcurrentHashMap<>();
    private static final Map<String, List<ChatRoomMessage>> roomMessages = new ConcurrentHashMap<>();

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        if (!LocalAuthService.isLoggedIn()) {
            return LocalFuture.failed(LocalMsgService.CODE_NOT_LOGGED_IN);
        }
        String roomId = data.getRoomId();
        ServiceObserverNotifier.notify(ServiceObserverNotifier.CHAT_ROOM_ONLINE_STATUS, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINING));
        entered.put(roomId, data);
        ChatRoomInfo info = new ChatRoomInfo(roomId);
        info.setOnlineUserCount(1);
        ServiceObserverNotifier.notify(ServiceObserverNotifier.CHAT_ROOM_ONLINE_STATUS, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
        return LocalFuture.succeeded(new EnterChatRoomResultData(roomId, info));
    }

    @Override
    public void exitChatRoom(String roomId) {
        entered.remove(roomId);
    }

    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        EnterChatRoomData room = entered.get(message.getSessionId());
        if (room == null) {
            message.setStatus(MsgStatusEnum.fail);
            return LocalFuture.failed(CODE_NOT_IN_ROOM);
        }
        if (message instanceof ChatRoomMessageImpl) {
            ChatRoomMessageImpl impl = (ChatRoomMessageImpl) message;
            if (impl.getFromAccount() == null) {
                impl.setFromAccount(SdkContext.getAccount());
            }
            impl.setChatRoomMessageExtension(new ChatRoomMessageExtension(room.getNick(), room.getAvatar(), room.getExtension()));
        }
        message.setStatus(MsgStatusEnum.success);
        List<ChatRoomMessage> list = roomMessages.computeIfAbsent(message.getSessionId(), key -> new ArrayList<>());
        synchronized (list) {
            list.add(message);
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
        long before = startTime <= 0 ? Long.MAX_VALUE : startTime;
        List<ChatRoomMessage> result = new ArrayList<>();
        List<ChatRoomMessage> list = roomMessages.get(roomId);
        if (list != null) {
            synchronized (list) {
                for (int i = list.size() - 1; i >= 0 && result.size() < limit; i--) {
                    if (list.get(i).getTime() < before) {
                        result.add(list.get(i));
                    }
                }
            }
        }
        return LocalFuture.succeeded(result);
    }
}
