package com.netease.nimlib.biz.message;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for key "15" of type 7. The body is a length-prefixed record list, then a long
 * timestamp, then one flag byte.
 */
@PacketInfo(
        type = 7,
        value = {
                "15"
        }
)
public class RecordPacketWithTime extends BaseResponse {
    private long timestamp;
    private byte flag;
    private List<ChatRoomPacket> records;

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        int count = in.readLength();
        records = new ArrayList<>(count);
        // The loop body is empty. idx advances only through DB.aK's return value.
        for (int idx = 0; idx < count; idx = DB.aK(in, records, idx, 1)) {
        }
        // Timestamp and flag follow the list. Reordering these reads would misalign everything
        // after the records.
        this.timestamp = in.readLong();
        this.flag = in.readByte();
        return null;
    }

    public List<ChatRoomPacket> getRecords() {
        return records;
    }

    public byte getFlag() {
        return flag;
    }
}
