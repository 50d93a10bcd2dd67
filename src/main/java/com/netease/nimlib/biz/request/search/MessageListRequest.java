/*
 * Packs a list of IMMessages, one tagged packet per message, under service 7, command 24.
 * packRequest writes the count first and then gives each message to toPacket. toPacket chooses a
 * session type code and a session id and fills eight tags, including the shared tag and the time
 * of packing. packRequest skips any message for which toPacket returns null.
 */
package com.netease.nimlib.biz.request.search;

import app.strings.ReviewConfig;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 搜索服务请求包
 */
public class MessageListRequest extends BaseRequest {
    private List<IMMessage> messages;
    private String tag;

    public MessageListRequest(List<IMMessage> messages, String tag) {
        super();
        this.messages = messages;
        this.tag = tag;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        // A null or empty list returns a writer with nothing written, not even a zero count.
        if (messages == null || messages.isEmpty()) {
            return writer;
        }

        // The count comes from the list size and is written once, ahead of the per-message
        // packets.
        writer.writeVarInt(messages.size());
        for (IMMessage message : messages) {
            ChatRoomPacket data = toPacket(message);
            if (data != null) {
                writer.writeObject(data);
            }
        }
        return writer;
    }

    private ChatRoomPacket toPacket(IMMessage message) {
        ChatRoomPacket data = null;

        // A null message is logged and returns null, and packRequest skips it.
        if (message == null) {
            LogFacade.debugLog(ReviewConfig.decodeString("HipixiQwkWipjFexglViuyiwx"), ReviewConfig.decodeString("qwk mw rypp"));
            return data;
        }

        int sessionType;
        String sessionId = message.getSessionId();
        switch (message.getSessionType()) {
            case P2P:
                sessionType = 1;
                // For a P2P message whose direction is In, the session id sent is the logged-in
                // account from SdkContext rather than the message's own session id.
                if (message.getDirect() == MsgDirectionEnum.In) {
                    sessionId = SdkContext.getAccount();
                }
                break;
            case Team:
                sessionType = 2;
                break;
            // Super teams share code 2 with ordinary teams.
            case SUPER_TEAM:
                sessionType = 2;
                break;
            // Any other session type is logged by name and returns null, so that message is left
            // out of the output.
            default:
                LogFacade.debugLog(ReviewConfig.decodeString("HipixiQwkWipjFexglViuyiwx"), ReviewConfig.decodeString("qwk x}ti yrwyttsvxih0 x}tiA") + message.getSessionType().name());
                return data;
        }
        data = new ChatRoomPacket();
        data.put(1, sessionType);
        data.put(2, message.getFromAccount());
        data.put(3, sessionId);
        data.put(4, message.getServerId());
        data.put(5, message.getUuid());
        data.put(6, message.getTime());
        // Tag 7 holds the time of packing, separate from the message time in tag 6. Every entry
        // gets the same constructor tag in tag 8.
        data.put(7, System.currentTimeMillis());
        data.put(8, tag);

        return data;
    }

    @Override
    public byte getServiceId() {
        return 0x7;
    }

    @Override
    public byte getCommandId() {
        return 0x18;
    }

}
