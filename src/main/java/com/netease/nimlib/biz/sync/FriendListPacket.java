package com.netease.nimlib.biz.sync;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(
        type = 4,
        value = {
                "22"
        }
)
public class FriendListPacket extends BaseResponse {
    // Stays null until parse runs. getItems returns the live list, not a copy.
    private List<ChatRoomPacket> items;

    public List<ChatRoomPacket> getItems() {
        return items;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // The length prefix sizes the list. A length of zero skips the loop and leaves the list
        // empty.
        int length = in.readLength();
        items = new ArrayList<>(length);
        // The loop body is empty. Progress depends entirely on DB.aK returning the next idx, until
        // it reaches length.
        for (int idx = 0; idx < length; idx = DB.aK(in, items, idx, 1)) {
        }
        return null;
    }
}
