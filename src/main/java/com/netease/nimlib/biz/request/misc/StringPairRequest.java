/*
 * Sends two strings as tags 0 and 1 of one packet under service 6, command 27. Each time the
 * request is packed, the packet is logged between begin and end markers.
 */
package com.netease.nimlib.biz.request.misc;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

/**
 * 两个String请求
 */
public class StringPairRequest extends BaseRequest {
    private String first;
    private String second;

    public StringPairRequest(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public PacketWriter packRequest() {
        ChatRoomPacket packet = new ChatRoomPacket();
        // Neither string is checked for null before it is stored.
        packet.put(0, first);
        packet.put(1, second);
        Logger.info(ReviewConfig.decodeString("............ KixEttKve}GsrjmkViuyiwx fikmr ................"));
        Logger.logPacket(getServiceId(), getCommandId(), ReviewConfig.decodeString("tvstivx}"), packet);
        Logger.info(ReviewConfig.decodeString("............ KixEttKve}GsrjmkViuyiwx irh ................"));

        // The writer is created and filled in one chained call, and the PacketWriter that
        // writeObject returns becomes the result.
        return new PacketWriter().writeObject(packet);
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 27;
    }
}
