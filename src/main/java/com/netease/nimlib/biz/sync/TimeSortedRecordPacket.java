package com.netease.nimlib.biz.sync;

import strings.StringDecoder;

import com.netease.nimlib.push.packet.codec.DB;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.ai.TypedComparator;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One parser serves keys "4", "9" and "17" of type 4. The three must share the same list layout.
 */
@PacketInfo(
        type = 4,
        value = {
                "4",
                  "9",
                  "17"
        }
)
public class TimeSortedRecordPacket extends BaseResponse {
    private List<ChatRoomPacket> records;

    // Returns -1, 0 or 1 by comparing the long stored at key 7 of each record.
    public static int compareRecords(ChatRoomPacket lhs, ChatRoomPacket rhs) {
        return compareByLastUpdate(lhs, rhs);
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

        SessionPacket packet = getPacket();
        // Logging also requires Logger.isEnabled(), so nothing is formatted when logging is off.
        if (packet != null && Logger.isEnabled()) {
            Logger.log(ExtractorLogHelper.logAndReadByte("............ W}rgYrviehQwkViwtsrwi fikmr ................", packet), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            Logger.log(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("wm~i A ") + length);
            // The logged list reflects arrival order, because sorting happens afterwards.
            Logger.logWithObject(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("tvstivx} pmwx"), records);
            Logger.logLine(StringDecoder.decodeString("............ W}rgYrviehQwkViwtsrwi irh ................"));
        }

        // Sorting comes last, so getRecords returns records ordered by the comparator, with ties
        // kept in arrival order.
        sortRecords(records);
        return null;
    }

    private void sortRecords(List<ChatRoomPacket> records) {
        Collections.sort(records, new TypedComparator(1));
    }

    private static int compareByLastUpdate(ChatRoomPacket lhs, ChatRoomPacket rhs) {
        long lLastTime = lhs.getLong(7);
        long rLastTime = rhs.getLong(7);
        long diff = lLastTime - rLastTime;
        if (diff == 0) {
            return 0;
        } else {
            return (diff > 0) ? 1 : -1;
        }
    }
}
