/*
 * Decodes a length-prefixed list of objects followed by a long timestamp. If a session packet is
 * attached, it then logs the status, the list and the timestamp between a begin banner and an end
 * banner. The list is read before the timestamp, while SyncPacketB reads the same kinds of fields
 * in the opposite order, so the two parsers cannot stand in for each other.
 */
package com.netease.nimlib.biz.e.message;

import strings.StringCodec;

import com.netease.nimlib.push.packet.codec.DB;

import packetlog.PacketLog;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 8, commandId = "126")
public class SyncPacketA extends BaseResponse {
    private List<ChatRoomPacket> items;
    private long timestamp;

    public List<ChatRoomPacket> getItems() {
        return this.items;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        int readLength = packetReader.readLength();
        this.items = new ArrayList();
        // the loop step reads the entries into the list
        for (int i3 = 0; i3 < readLength; i3 = DB.aK(packetReader, this.items, i3, 1)) {
        }
        // Read after the loop, so it relies on the loop having consumed exactly readLength entries
        // first.
        this.timestamp = packetReader.readLong();
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(PacketLog.begin("............ W}rgQ}XieqQiqfivViwtsrwi fikmr ................", packet), packet.getSubtype(), StringCodec.decode("gshi A ") + ((int) getStatus()));
            Logger.logList(packet.getType(), packet.getSubtype(), StringCodec.decode("qiqfivw"), this.items);
            Logger.log(packet.getType(), packet.getSubtype(), StringCodec.decode("xmqixek A ") + this.timestamp);
            Logger.logLine(StringCodec.decode("............ W}rgQ}XieqQiqfivViwtsrwi irh ................"));
            // Both branches return null, so this early return only ends the method after logging.
            return null;
        }
        return null;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
