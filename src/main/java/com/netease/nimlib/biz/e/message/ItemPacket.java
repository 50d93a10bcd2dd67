/*
 * Decodes one object into item with no preconditions and, when a session packet is attached to the
 * response, logs the status code and that object between a begin banner and an end banner. The
 * object is read before getPacket is consulted, so it is stored even when nothing is logged.
 */
package com.netease.nimlib.biz.e.message;

import strings.StringCodec;

import logging.LogDispatcher;

import packetlog.PacketLog;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

@PacketInfo(serviceId = 8, commandId = "119")
public class ItemPacket extends BaseResponse {
    private ChatRoomPacket item;

    public ChatRoomPacket getItem() {
        return this.item;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        this.item = PacketUtil.readObject(packetReader);
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(PacketLog.begin("............ W}rgYthexiXieqQiqfivRsxmj} fikmr ................", packet), packet.getSubtype(), StringCodec.decode("gshi A ") + ((int) getStatus()));
            // The end banner is passed as the final argument, so this call closes the log block
            // without a separate logLine.
            LogDispatcher.logAndClose(packet.getType(), packet.getSubtype(), StringCodec.decode("qiqfivw"), this.item, "............ W}rgYthexiXieqQiqfivRsxmj} irh ................");
            return null;
        }
        return null;
    }
}
