/*
 * Decodes a reply registered for type 4, command 30 whose body holds one serialized object. parse
 * stores that object in info first and then, if a header is present, logs the header status and
 * the object between markers. getInfo exposes the stored object, which stays null until parse has
 * run.
 */
package com.netease.nimlib.biz.response.handler;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import app.account.ExtractorLogHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

@PacketInfo(type = 4, cmd = "30")
public class TeamInfoResponse extends BaseResponse {

    /**
     * Set on each parse; a later parse overwrites an earlier result.
     */
    private ChatRoomPacket info;

    public TeamInfoResponse() {
    }

    public ChatRoomPacket getInfo() {
        return info;
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // The body is read before the header check, so the object is kept even without a header.
        info = PacketUtil.readObject(reader);
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ EMEkirxWxvieqGeppRsxmj} fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            // The decoded object is logged under the header's own type and subtype.
            LogDispatcher.log(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("tvstivx}"), info, "............ EMEkirxWxvieqGeppRsxmj} irh ................");
        }
        return null;
    }
}
