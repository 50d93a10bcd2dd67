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
 * Response for key "1" of type 7. The body is one object with no count prefix.
 */
@PacketInfo(
        type = 7,
        value = {
                "1",
        }
)
public class RecordPacketSimple extends BaseResponse {
    private ChatRoomPacket record;

    public ChatRoomPacket getRecord() {
        return record;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // Exactly one object is read. The record stays null only if parse is never called.
        record = PacketUtil.readObject(in);

        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(ExtractorLogHelper.logAndReadByte("............ XepoViwtsrwi fikmr ................", packet), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            // The record and the closing marker are logged together, so the section is never left
            // unterminated.
            LogDispatcher.logValueSection(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("tvstivx}"), record, "............ XepoViwtsrwi irh ................");
        }
        return null;
    }
}
