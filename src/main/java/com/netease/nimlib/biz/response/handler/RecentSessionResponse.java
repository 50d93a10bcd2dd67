package com.netease.nimlib.biz.response.handler;

import app.strings.ReviewConfig;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

/**
 * Response for type 6, cmd "40". Parse reads no body, logs the status only when a header is
 * present, and always returns null.
 */
@PacketInfo(type = 6, cmd = "40")
public class RecentSessionResponse extends BaseResponse {

    public RecentSessionResponse() {
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ VikirEMQiwwekiViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.info(ReviewConfig.decodeString("............ VikirEMQiwwekiViwtsrwi irh ................"));
        }
        return null;
    }
}
