/*
 * Sends a packet built by the caller as the only body field of a service 13, command 35 request.
 * ChatRoomMessageHandler builds such a packet, with the message uuid at tag 1 and the room id at
 * tag 2, to ack high-priority messages.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class ChatRoomPayloadRequest extends BaseRequest {

    /**
     * Set only in the constructor and never replaced, so packRequest writes the packet passed in.
     */
    private ChatRoomPacket packet;

    public ChatRoomPayloadRequest(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ GlexVssqQwkEgoViuyiwx fikmr ................"));
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("glex vssq qwk ego"), packet,
                "............ GlexVssqQwkEgoViuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 35;
    }
}
