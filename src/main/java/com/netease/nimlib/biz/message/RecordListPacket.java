package com.netease.nimlib.biz.message;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(
        type = 7,
        value = {
                "6#2",
        }
)
public class RecordListPacket extends BaseResponse {
    // Stays null until parse runs. getRecords returns the live list, not a copy.
    private List<ChatRoomPacket> records;

    public List<ChatRoomPacket> getRecords() {
        return records;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // The count prefix sizes the list. A count of zero skips the loop and leaves the list
        // empty.
        int count = in.readLength();
        records = new ArrayList<>(count);
        // The loop body is empty. Progress depends entirely on DB.aK returning the next idx, until
        // it reaches count.
        for (int idx = 0; idx < count; idx = DB.aK(in, records, idx, 1)) {
        }
        return null;
    }
}
