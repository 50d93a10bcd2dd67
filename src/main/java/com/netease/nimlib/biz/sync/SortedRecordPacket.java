package com.netease.nimlib.biz.sync;

import com.netease.nimlib.push.packet.codec.DB;


import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@PacketInfo(
        type = 4,
        value = {
                "6"
        }
)
public class SortedRecordPacket extends BaseResponse {
    private List<ChatRoomPacket> records;

    // Returns -1, 0 or 1 by comparing the long stored at key 0 of each record.
    public static int compareRecords(ChatRoomPacket lhs, ChatRoomPacket rhs) {
        return compareById(lhs, rhs);
    }

    public List<ChatRoomPacket> getRecords() {
        return records;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        int length = in.readLength();
        records = new ArrayList<>(length);
        for (int idx = 0; idx < length; idx = DB.aK(in, records, idx, 1)) {
        }

        // Sorting happens only after the whole list is read, so getRecords returns sorted order,
        // not arrival order.
        sortRecords(records);
        return null;
    }

    private void sortRecords(List<ChatRoomPacket> records) {
        // Sorts in place. Collections.sort is stable, so records with equal keys keep their
        // arrival order.
        Collections.sort(records, SortedRecordPacket::compareById);
    }

    private static int compareById(ChatRoomPacket lhs, ChatRoomPacket rhs) {
        long lLastTime = lhs.getLong(0);
        long rLastTime = rhs.getLong(0);
        if (lLastTime == rLastTime) {
            return 0;
        } else {
            long diff = lLastTime - rLastTime;
            // Only the sign of the difference is kept, so the result is always -1 or 1 here.
            return (diff > 0) ? 1 : -1;
        }
    }
}
