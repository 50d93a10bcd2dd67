/*
 * Decodes a response that holds only a length-prefixed list of objects; parse stores the list for
 * getItems and returns null.
 */
package com.netease.nimlib.biz.e.list;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 23, commandId = "7")
public class ItemListPacketB extends BaseResponse {
    private List<ChatRoomPacket> items;

    public List<ChatRoomPacket> getItems() {
        return this.items;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        int readLength = packetReader.readLength();
        // A fresh list is made on every parse, so entries from an earlier call never carry over,
        // and a non-positive length leaves it empty.
        this.items = new ArrayList();
        // the loop step reads the entries into the list
        for (int i3 = 0; i3 < readLength; i3 = DB.aK(packetReader, this.items, i3, 1)) {
        }
        return null;
    }
}
