/*
 * Decodes a length-prefixed list of objects followed by a long timestamp, and both are exposed
 * through getters once parse has run.
 */
package com.netease.nimlib.biz.e.notify;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 3, commandId = "8")
public class TimedListPacketB extends BaseResponse {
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
        // The timestamp is read only after the loop, so a wrong entry count would shift where this
        // long is taken from.
        this.timestamp = packetReader.readLong();
        return null;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
