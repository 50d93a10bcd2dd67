/*
 * Encodes a request of type 1, subtype 1 as an int sequence number followed by a byte payload,
 * both given at construction, and logs the sequence number between begin and end markers.
 */
package com.netease.nimlib.push.request;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class RawDataTask extends BaseRequest {

    private int sequence;
    private byte[] payload;

    public RawDataTask(int sequence, byte[] payload) {
        this.sequence = sequence;
        this.payload = payload;
    }

    @Override
    public PacketWriter pack() {
        PacketWriter writer = new PacketWriter();
        // The fields go out in a fixed order, sequence then payload, with nothing between them
        // beyond what writeInt and writeBytes themselves add.
        writer.writeInt(sequence);
        writer.writeBytes(payload);
        Logger.logLine(ReviewConfig.decodeString("............ LerhwleoiViuyiwx fikmr ................"));
        Logger.logPacket(getType(), getSubtype(), ReviewConfig.decodeString("zivwmsr A ") + sequence);
        Logger.logLine(ReviewConfig.decodeString("............ LerhwleoiViuyiwx irh ................"));
        return writer;
    }

    @Override
    public byte getType() {
        return 1;
    }

    @Override
    public byte getSubtype() {
        return 1;
    }
}
