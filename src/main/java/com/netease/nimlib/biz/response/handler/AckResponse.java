/*
 * Handles a reply that is registered by annotation for type 6, command 35 and carries no body
 * fields. parse reads nothing from the reader; when a header is set it logs the status from
 * getStatus between begin and end markers, and it always returns null.
 */
package com.netease.nimlib.biz.response.handler;

import app.strings.ReviewConfig;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

@PacketInfo(type = 6, cmd = "35")
public class AckResponse extends BaseResponse {

    public AckResponse() {
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // The header comes from setPacket. When it was never set, parse skips logging and still
        // returns null.
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ EMEkirxGlexViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.info(ReviewConfig.decodeString("............ EMEkirxGlexViwtsrwi irh ................"));
        }
        // Returning null matches the other handlers here; no trailing reader is handed back.
        return null;
    }

}
