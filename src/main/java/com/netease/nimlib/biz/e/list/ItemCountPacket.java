/*
 * Decodes a response in three steps: a leading object kept as the item, then a second object that
 * supplies only the count (key 1) and the timestamp (key 2), then a length-prefixed list of
 * objects. The getters return whatever parse stored, and before parse runs they return null or
 * zero.
 */
package com.netease.nimlib.biz.e.list;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 23, commandId = "1")
public class ItemCountPacket extends BaseResponse {
    private int count;
    private ChatRoomPacket item;
    private List<ChatRoomPacket> items;
    private long timestamp;

    public ChatRoomPacket getItem() {
        return this.item;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        this.item = PacketUtil.readObject(packetReader);
        // This object is not kept, because only two of its values are copied out; any other keys
        // it carries are dropped.
        ChatRoomPacket chatRoomPacket = PacketUtil.readObject(packetReader);
        this.count = chatRoomPacket.getInteger(1);
        this.timestamp = chatRoomPacket.getLong(2);
        int readLength = packetReader.readLength();
        // A length of zero or below skips the loop and leaves an empty list rather than null.
        this.items = new ArrayList();
        // the loop step reads the entries into the list
        for (int i3 = 0; i3 < readLength; i3 = DB.aK(packetReader, this.items, i3, 1)) {
        }
        return null;
    }

    public int getCount() {
        return this.count;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public List<ChatRoomPacket> getItems() {
        return this.items;
    }
}
