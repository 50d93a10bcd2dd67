package com.netease.nimlib.biz.message;

import strings.StringDecoder;

import logging.LogDispatcher;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

/**
 * Both "2#1" and "101#1" of type 7 map here. Each carries a single object and is parsed
 * identically.
 */
@PacketInfo(
        type = 7,
        value = {
                "2#1",
                "101#1",
        }
)
public class RecordPacketWithRecord extends BaseResponse {
    private ChatRoomPacket record;

    public ChatRoomPacket getRecord() {
        return record;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // Exactly one object is read, and the result is kept as-is for getRecord.
        record = PacketUtil.readObject(in);

        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(ExtractorLogHelper.logAndReadByte("............ XepoRsxmj} fikmr ................", packet), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            // The closing marker is written by the same call that logs the record.
            LogDispatcher.logValueSection(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("tvstivx}"), record, "............ XepoRsxmj} irh ................");
        }
        return null;
    }
}
