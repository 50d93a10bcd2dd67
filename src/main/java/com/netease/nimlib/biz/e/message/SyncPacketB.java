/*
 * Decodes a long timestamp followed by a length-prefixed list of objects and stores both for the
 * getters, without any logging.
 */
package com.netease.nimlib.biz.e.message;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 8, commandId = "109")
public class SyncPacketB extends BaseResponse {
    private List<ChatRoomPacket> items;
    private long timestamp;

    public List<ChatRoomPacket> getItems() {
        return this.items;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        // The timestamp comes before the list here, the reverse of SyncPacketA, so the list count
        // is read only after the long.
        this.timestamp = packetReader.readLong();
        int readLength = packetReader.readLength();
        // A length of zero or below leaves the list empty, while the timestamp is still set.
        this.items = new ArrayList();
        // the loop step reads the entries into the list
        for (int i3 = 0; i3 < readLength; i3 = DB.aK(packetReader, this.items, i3, 1)) {
        }
        return null;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
