package com.netease.nimlib.biz.sync;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用带LENGTH的record list应答
 */
@PacketInfo(
        type = 4,
        value = {
                "16"
        }
)
public class CountedListPacket extends BaseResponse {
    // Stays null until parse runs. After parse it holds the same list instance that was filled.
    private List<ChatRoomPacket> items;

    public List<ChatRoomPacket> getItems() {
        return items;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // The count comes first and sizes the list. A count of zero leaves an empty, non-null
        // list.
        int count = in.readLength();
        items = new ArrayList<>(count);
        // idx changes only through DB.aK's return value, so the loop ends when that value reaches
        // count.
        for (int idx = 0; idx < count; idx = DB.aK(in, items, idx, 1)) {
        }
        return null;
    }
}
