/*
 * Decodes type 1, subtype 1 responses as an int sequence number, a length-prefixed byte array and
 * a long timestamp, read strictly in that order. When a session packet is attached, it logs the
 * status and all three values.
 */
package com.netease.nimlib.push.response;

import app.account.ExtractorLogHelper;
import app.strings.ReviewConfig;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

@PacketInfo(type = 1, subtypes = "1")
public class ResultResponse extends BaseResponse {

    private int sequence;
    private byte[] payload;
    private long timestamp;

    public int getSequence() {
        return sequence;
    }


    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        sequence = reader.readInt();
        // The length prefix bounds the payload, so the timestamp that follows is read from the
        // right position.
        payload = reader.readLengthPrefixedBytes();
        timestamp = reader.readLong();

        SessionPacket packet = getPacket();
        if(packet != null) {
            Logger.logPacket(ExtractorLogHelper.logAndReadByte("............ LerhwleoiViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.logPacket(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("zivwmsr A ") + sequence);
            Logger.logPacket(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("tyfpmgOi} A ") + payload);
            Logger.logPacket(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("gvg A ") + timestamp);
            Logger.logLine(ReviewConfig.decodeString("............ LerhwleoiViwtsrwi irh ................"));
        }
        // Returns null, and the decoded values are exposed only through getSequence, getPayload
        // and getTimestamp.
        return null;
    }

    public byte[] getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
