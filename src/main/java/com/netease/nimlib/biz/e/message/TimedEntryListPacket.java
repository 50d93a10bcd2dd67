/*
 * Decodes a length-prefixed list of objects followed by a long timestamp into two private fields;
 * no getter is declared for either field.
 */
package com.netease.nimlib.biz.e.message;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 8, commandId = "10")
public class TimedEntryListPacket extends BaseResponse {
    private List<ChatRoomPacket> entries;
    private long timestamp;

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        int readLength = packetReader.readLength();
        this.entries = new ArrayList();
        // the loop step reads the entries into the list
        for (int i3 = 0; i3 < readLength; i3 = DB.aK(packetReader, this.entries, i3, 1)) {
        }
        // Read after the loop, so it relies on the loop having consumed all readLength entries
        // before the long is taken.
        this.timestamp = packetReader.readLong();
        return null;
    }
}
