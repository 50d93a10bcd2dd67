/*
 * Serializes a packet supplied by the caller as the only body field of a service 13, command 36
 * request, and logs it before returning the writer. The class adds no fields of its own and does
 * not check the packet's contents.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class ChatRoomQueueRequest extends BaseRequest {

    //parameters
    private final ChatRoomPacket packet;

    public ChatRoomQueueRequest(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ kix qiwwekiw f} xek viuyiwx fikmr ................"));
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("GlexVssqXekLmwxsv}QwkViuyiwxXek"), packet,
                "............ kix qiwwekiw f} xek viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 36;
    }
}
