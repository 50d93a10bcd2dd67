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
 * Response for key "29" of type 4. The body is one object with no count prefix.
 */
@PacketInfo(
        type = 4,
        value = {
                "29",
        }
)
public class SingleRecordPacket extends BaseResponse {
    private ChatRoomPacket record;

    public ChatRoomPacket getRecord() {
        return record;
    }

    @Override
    public PacketReader parse(PacketReader in) throws Exception {
        // Exactly one object is read. No length prefix or trailing fields follow it.
        record = PacketUtil.readObject(in);

        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(ExtractorLogHelper.logAndReadByte("............ EMWxvieqQiwwekiRsxmj} fikmr ................", packet), packet.getSubtype(), StringDecoder.decodeString("gshi A ") + (int) getStatus());
            // The record and the closing marker are logged in one call, so the section end is
            // written together with the value.
            LogDispatcher.logValueSection(packet.getType(), packet.getSubtype(), StringDecoder.decodeString("tvstivx}"), record, "............ EMWxvieqQiwwekiRsxmj} irh ................");
        }

        return null;
    }
}
