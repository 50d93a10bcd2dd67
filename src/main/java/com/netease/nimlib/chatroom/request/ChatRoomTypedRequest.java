/*
 * Packs a service 13, command 2 request whose body is a type byte followed by two packets, payload
 * and then extra, always in that order.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class ChatRoomTypedRequest extends BaseRequest {

    private byte type;
    private ChatRoomPacket payload;
    private ChatRoomPacket extra;

    public ChatRoomTypedRequest(int type, ChatRoomPacket payload, ChatRoomPacket extra) {
        // The int is narrowed to a byte, which keeps only its low 8 bits. For example, 5 stays 5,
        // 300 becomes 44 and 200 becomes -56.
        this.type = (byte) type;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeByte(type);
        writer.writeObject(payload);
        // Both packets are always written, unlike the optional anti-spam packet in the update
        // requests, so the body always has three fields.
        writer.writeObject(extra);

        Logger.info(ReviewConfig.decodeString("............ irxiv vssq viuyiwx fikmr ................"));
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("x}ti A ") + type);
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("glexVssqPskmrXek"), payload);
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("pskmrViuXek"), extra,
                "............ irxiv vssq viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 2;
    }
}
