/*
 * Handles a reply that is registered for type 6, command 38 and has an empty body. parse leaves
 * the reader untouched, logs the header status between begin and end markers when a header is
 * present, and returns null, so no state beyond the base class is kept.
 */
package com.netease.nimlib.biz.response.handler;

import app.strings.ReviewConfig;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

@PacketInfo(type = 6, cmd = "38")
public class BlacklistResponse extends BaseResponse {

    public BlacklistResponse() {
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // Only the header fields are used; with no header set the method does nothing but return
        // null.
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ WxstEMWxvieqViwtsrwi fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.info(ReviewConfig.decodeString("............ WxstEMWxvieqViwtsrwi irh ................"));
        }
        return null;
    }
}
