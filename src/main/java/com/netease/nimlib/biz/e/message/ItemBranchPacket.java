/*
 * Decodes an optional single object and logs the outcome, taking one of two paths. When the reader
 * has bytes left, parse reads the object into item and, if a session packet is attached, logs the
 * status and the object. When the reader is null or empty, item stays unset and only the status
 * and an empty-or-null marker are logged. Every path returns null.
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

@PacketInfo(serviceId = 8, commandId = "19")
public class ItemBranchPacket extends BaseResponse {
    private ChatRoomPacket item;

    public ChatRoomPacket getItem() {
        return this.item;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        SessionPacket packet = getPacket();
        // Testing for null before calling remaining() keeps an absent reader from being
        // dereferenced, and the same null test later picks the marker that is logged.
        if (packetReader != null && packetReader.remaining() != 0) {
            this.item = PacketUtil.readObject(packetReader);
            if (packet != null) {
                Logger.log(PacketLog.begin("............ YthexiQiqfivMrjsViwtsrwi fikmr ................", packet), packet.getSubtype(), StringCodec.decode("gshi A ") + ((int) getStatus()));
                // The end banner is passed as the last argument here, so this branch needs no
                // separate logLine call.
                LogDispatcher.logAndClose(packet.getType(), packet.getSubtype(), StringCodec.decode("qiqfivMrjs"), this.item, "............ YthexiQiqfivMrjsViwtsrwi irh ................");
            }
            return null;
        }
        if (packet != null) {
            Logger.log(PacketLog.begin("............ YthexiQiqfivMrjsViwtsrwi fikmr ................", packet), packet.getSubtype(), StringCodec.decode("gshi A ") + ((int) getStatus()));
            // The marker is chosen by whether the reader was null, so a reader that is present but
            // empty logs a different string from a missing one.
            Logger.log(packet.getType(), packet.getSubtype(), StringCodec.decode("yrtego AA ").concat(StringCodec.decode(packetReader == null ? "rypp" : "iqtx}")));
            Logger.logLine(StringCodec.decode("............ YthexiQiqfivMrjsViwtsrwi irh ................"));
            return null;
        }
        return null;
    }
}
