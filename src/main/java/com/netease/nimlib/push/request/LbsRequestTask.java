/*
 * Wraps a packet object in a request of type 2, subtype 2 and also carries an LbsAddress that
 * pack() never writes, exposing it only through getLbsInfo(). Packing logs the whole packet and
 * its tag-115 string before writing the packet as the entire body.
 */
package com.netease.nimlib.push.request;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

/**
 * packet请求
 */
public class LbsRequestTask extends BaseRequest {

    private final LbsAddress lbsInfo;
    private ChatRoomPacket packet;

    public LbsRequestTask(LbsAddress lbsInfo) {
        this.lbsInfo = lbsInfo;
    }

    /**
     * setPacket must run before pack(), because pack() calls packet.getString(115) while logging,
     * so an unset packet fails there before anything is written.
     */
    public void setPacket(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public PacketWriter pack() {
        PacketWriter writer = new PacketWriter();
        Logger.logLine(ReviewConfig.decodeString("............ PskmrViuyiwx fikmr ................"));
        Logger.logPacketValue(getType(), getSubtype(), ReviewConfig.decodeString("tvstivx}"), packet);
        Logger.logPacket(getType(), getSubtype(), ReviewConfig.decodeString("PskmrViuyiwx eyxlX}ti A ") + packet.getString(115));
        Logger.logLine(ReviewConfig.decodeString("............ PskmrViuyiwx irh ................"));
        writer.writeObject(packet);
        return writer;
    }

    @Override
    public byte getType() {
        return 2;
    }

    @Override
    public byte getSubtype() {
        return 2;
    }

    public LbsAddress getLbsInfo() {
        return lbsInfo;
    }
}
