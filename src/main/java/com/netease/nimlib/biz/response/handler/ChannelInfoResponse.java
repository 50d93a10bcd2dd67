/*
 * Decodes a reply registered for type 4, command 26 whose body is one serialized object. parse
 * reads that object into info before anything else, then logs the header status and the object
 * when a header is set. getInfo returns the decoded object, or null before parse runs.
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

@PacketInfo(type = 4, cmd = "26")
public class ChannelInfoResponse extends BaseResponse {

    /**
     * Filled only by parse; it is replaced on each parse call.
     */
    private ChatRoomPacket info;

    public ChannelInfoResponse() {
    }

    public ChatRoomPacket getInfo() {
        return info;
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // The body is read before the header check, so info is filled even when no header was set.
        info = PacketUtil.readObject(reader);
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.print(ExtractorLogHelper.logAndReadByte("............ EMEkirxGlexRsxmj} fikmr ................", packet), packet.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            // The decoded object is logged under the header's own type and subtype.
            LogDispatcher.log(packet.getType(), packet.getSubtype(), ReviewConfig.decodeString("tvstivx}"), info, "............ EMEkirxGlexRsxmj} irh ................");
        }
        return null;
    }
}
