/*
 * Builds a type 3, flag 10 request, the only one shown outside type 8, from one or two packet
 * objects. The one-argument constructor leaves reply null, so toPacket writes a single object; the
 * two-argument form appends reply when it is non-null. Both objects are logged after writing, and
 * getPacket returns the first object for later use.
 */
package com.netease.nimlib.biz.d.transfer;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class TransferRequest extends BaseRequest {

    private ChatRoomPacket packet;

    /**
     * Not final: it stays null after the one-argument constructor, which selects the single-object
     * body.
     */
    private ChatRoomPacket reply;

    public TransferRequest(ChatRoomPacket packet) {
        this.packet = packet;
    }

    /**
     * Passing null here as reply gives the same body as the one-argument constructor.
     */
    public TransferRequest(ChatRoomPacket packet, ChatRoomPacket reply) {
        this.packet = packet;
        this.reply = reply;
    }

    @Override
    public byte getType() {
        return 3;
    }

    @Override
    public byte getFlag() {
        return 10;
    }

    public ChatRoomPacket getPacket() {
        return packet;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);
        // Only a non-null reply is appended, so the two constructors yield bodies of one or two
        // objects.
        if (reply != null) {
            writer.writeObject(reply);
        }
        Logger.info(ReviewConfig.decodeString("............ ythexi ywiv mrjs viuyiwx fikmr ................"));
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("ywivMrjs"), packet);
        LogDispatcher.log(getType(), getFlag(), ReviewConfig.decodeString("erxmwteqXek"), reply, "............ ythexi ywiv mrjs viuyiwx irh ................");
        return writer;
    }
}
