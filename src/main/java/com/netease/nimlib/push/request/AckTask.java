/*
 * Builds an outgoing request of type 5, subtype 1 whose body is one packet object set beforehand,
 * and logs that packet between begin and end markers while packing.
 */
package com.netease.nimlib.push.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class AckTask extends BaseRequest {

    private ChatRoomPacket packet;

    /**
     * Call this before pack(), because pack() writes whatever packet is stored at that moment and
     * the shown code sets no default.
     */
    public void setPacket(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public PacketWriter pack() {
        PacketWriter writer = new PacketWriter().writeObject(this.packet);
        Logger.logLine(ReviewConfig.decodeString("............ W}rgViuyiwx fikmr ................"));
        LogDispatcher.logValueAndEnd(getType(), getSubtype(), ReviewConfig.decodeString("W}rg xekw A "), this.packet, "............ W}rgViuyiwx irh ................");
        return writer;
    }

    @Override
    public byte getType() {
        return 5;
    }

    @Override
    public byte getSubtype() {
        return 1;
    }
}
