/*
 * Builds a type 8, flag 19 request from a required packet object and an optional second object,
 * both fixed at construction. toPacket writes packet, appends reply only when it is non-null, and
 * then logs both between begin and end markers. Because the fields are final, each instance always
 * produces the same body.
 */
package com.netease.nimlib.biz.d.sync;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class ReadReceiptRequest extends BaseRequest {

    private final ChatRoomPacket packet;

    /**
     * May be null; the constructor accepts that and toPacket then writes only the first object.
     */
    private final ChatRoomPacket reply;

    public ReadReceiptRequest(ChatRoomPacket packet, ChatRoomPacket reply) {
        this.packet = packet;
        this.reply = reply;
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public byte getFlag() {
        return 19;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);
        // The null check gives two body shapes, one object or two, chosen by what the caller
        // passed to the constructor.
        if (reply != null) {
            writer.writeObject(reply);
        }

        Logger.info(ReviewConfig.decodeString("............ YthexiQiqfivMrjsViuyiwx fikmr ................"));
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("qiqfivMrjs"), packet);
        // The reply is logged even when it is null, while the body skips it in that case.
        LogDispatcher.log(getType(), getFlag(), ReviewConfig.decodeString("jspps{EggsyrxMhwYthexiMrjs"), reply, "............ YthexiQiqfivMrjsViuyiwx irh ................");
        return writer;
    }
}
