/*
 * Packs an int type followed by a tagged packet that holds a name and, only when it is positive, a
 * time, under service 6, command 1. packRequest also logs the request info and the packet between
 * begin and end markers before it returns the writer.
 */
package com.netease.nimlib.biz.request.misc;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class EntityRequest extends BaseRequest {
    private int type;
    private String name;
    private long time;

    public EntityRequest(int type, String name, long time) {
        this.type = type;
        this.name = name;
        this.time = time;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();

        ChatRoomPacket packet = new ChatRoomPacket();
        // A time of zero or less leaves tag 7 out entirely instead of sending 0.
        if (time > 0) {
            packet.put(7, time);
        }
        packet.put(8, name);

        // The type int is written before the packet, so the packet is built first but written
        // second.
        writer.writeInt(type);
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ KixRswXsoirViuyiwx fikmr ................"));
        Logger.log(getRequestInfo());
        Logger.logPacket(getServiceId(), getCommandId(), ReviewConfig.decodeString("tvstivx}"), packet);
        Logger.info(ReviewConfig.decodeString("............ KixRswXsoirViuyiwx irh ................"));

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 1;
    }

    /**
     * Returns the name exactly as the constructor stored it.
     */
    public String getName() {
        return name;
    }
}
