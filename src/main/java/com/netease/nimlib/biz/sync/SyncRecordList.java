package com.netease.nimlib.biz.sync;

import strings.StringDecoder;

import com.netease.nimlib.push.packet.codec.DB;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Response registered for type 4, key "27". The body is a length-prefixed record list followed by
 * one long timestamp, and the fields must be read in that order.
 */
@PacketInfo(
        type = 4,
        value = {
                "27"
        }
)
public class SyncRecordList extends BaseResponse {
    private List<ChatRoomPacket> records;
    private long timestamp;

    public List<ChatRoomPacket> getRecords() {
        return records;
    }

    // Builds the tag one character at a time from a fixed 19-character source. Codes outside
    // 33..127 are copied unchanged.
    public String getLogTag() {
        char[] chars = new char[19];
        for (int idx = 0; idx < 19; idx++) {
            int code = "Qshmj}QwkVseqRsxmj}".charAt(idx);
            // printable ASCII characters are mapped through DB.hW, wrapping within 94 codes
            if (code <= 127 && code >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                // A negative result is moved up one full cycle. For example, -5 becomes 89, and
                // the character code becomes 122.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[idx] = (char) code;
        }
        return new String(chars);
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // The count read here also sizes the list. A negative value would make the ArrayList
        // constructor throw IllegalArgumentException.
        int count = in.readLength();
        records = new ArrayList<>(count);
        // The loop body is empty. idx advances only through the value DB.aK returns, and the loop
        // stops once that value reaches count.
        for (int idx = 0; idx < count; idx = DB.aK(in, records, idx, 1)) {
        }
        // The timestamp is read only after every record has been consumed. It is read even when
        // count is zero.
        timestamp = in.readLong();

        SessionPacket packet = getPacket();
        // Logging runs only when a session packet is attached. Parsing does not depend on it.
        if (packet != null) {
            Logger.logLine(StringDecoder.decodeString("............ ") + getLogTag() + StringDecoder.decodeString(" fikmr ................"));
            Logger.log(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            Logger.log(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("wm~i A ") + count);
            Logger.logWithObject(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("tvstivx} pmwx"), records);
            Logger.log(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("xmqiXek A ") + timestamp);
            Logger.logLine(StringDecoder.decodeString("............ ") + getLogTag() + StringDecoder.decodeString(" irh ................"));
        }
        // All results stay in the fields, so callers read them through the getters.
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
