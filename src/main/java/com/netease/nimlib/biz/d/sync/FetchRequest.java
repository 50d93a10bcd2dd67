/*
 * Builds a type 8, flag 7 request from up to two packet objects. Callers fill packet, and
 * optionally reply, through setters before calling toPacket. toPacket writes packet and then, only
 * if reply was set, reply, then logs both, so the body holds one or two objects depending on that
 * setter call.
 */
package com.netease.nimlib.biz.d.sync;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class FetchRequest extends BaseRequest {

    private ChatRoomPacket packet;

    /**
     * Optional second object; while it stays null the body ends after the first object.
     */
    private ChatRoomPacket reply;

    public FetchRequest() {
    }

    public void setPacket(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public byte getFlag() {
        return 7;
    }

    public void setReply(ChatRoomPacket reply) {
        this.reply = reply;
    }

    public ChatRoomPacket getPacket() {
        return packet;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);
        // Appending reply only when present keeps the one-object form for callers that never call
        // setReply; the receiver must tell the two forms apart by what follows the first object.
        if (reply != null) {
            writer.writeObject(reply);
        }
        Logger.info(ReviewConfig.decodeString("............ ythexi xieq viuyiwx fikmr ................"));
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("xmrjs"), packet);
        LogDispatcher.log(getType(), getFlag(), ReviewConfig.decodeString("erxmwteqXek"), reply, "............ ythexi xieq viuyiwx irh ................");
        return writer;
    }
}
