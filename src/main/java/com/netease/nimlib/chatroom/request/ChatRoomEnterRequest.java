/*
 * Wraps a packet built by the caller as a service 13, command 6 request, whose body is that packet
 * alone. The constructor turns encryption on, which none of the other chat room requests here do.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class ChatRoomEnterRequest extends BaseRequest {

    //parameters
    private ChatRoomPacket packet;

    public ChatRoomEnterRequest(ChatRoomPacket packet) {
        this.packet = packet;
        setNeedEncrypt(true);
    }

    /**
     * Returns the same instance that packRequest serializes, so changes made through this getter
     * before packing show up in the written body.
     */
    public ChatRoomPacket getPacket() {
        return packet;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ wirx glexvssq qiwweki viuyiwx fikmr ................"));
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("glexvssq wirh qiwweki"), packet,
                "............ wirx glexvssq qiwweki viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 6;
    }

}
