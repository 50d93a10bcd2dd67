/*
 * Builds an outgoing request with type 8 and flag 20 whose body is one serialized packet object,
 * passed in at construction and never replaced. toPacket writes that object into a fresh writer,
 * logs marker lines and the packet, and returns the writer.
 */
package com.netease.nimlib.biz.d.sync;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class AckRequest extends BaseRequest {


    /**
     * The only body content: it is written as the sole object in toPacket, so the receiver reads
     * exactly one object.
     */
    private final ChatRoomPacket packet;

    public AckRequest(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        // The object goes in first and alone; the logging calls after it do not touch the writer.
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ YthexiSxlivQiqfivMrjsViuyiwx fikmr ................"));
        LogDispatcher.log(getType(), getFlag(), ReviewConfig.decodeString("qiqfivMrjs"), packet, "............ YthexiSxlivQiqfivMrjsViuyiwx irh ................");
        return writer;
    }

    @Override
    public byte getType() {
        // Type 8 is shared by every request in this package and only the flag tells them apart, so
        // each flag value must stay unique within the package.
        return 8;
    }

    @Override
    public byte getFlag() {
        return 20;
    }
}
