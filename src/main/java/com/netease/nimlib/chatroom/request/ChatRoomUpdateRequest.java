/*
 * Packs a chat room info update for service 13, command 14. A packet carries the name (tag 3),
 * announcement (tag 4), broadcast URL (tag 5) and queue level (tag 16), plus the encoded extension
 * (tag 12) when one is set. It is followed by a notify flag, an extra string and, when present, an
 * anti-spam packet. The order of the writes in packRequest defines the body layout.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import android.text.TextUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.sdk.antispam.model.AntiSpamConfig;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.session.ExtensionCodec;

public class ChatRoomUpdateRequest extends BaseRequest {

    //parameters
    private ChatRoomPacket packet;
    private boolean flag;
    private String extra;

    private ChatRoomPacket antiSpamPacket;

    public ChatRoomUpdateRequest(String roomId, ChatRoomUpdateInfo info, boolean flag, String extra) {
        this.packet = buildPacket(roomId, info);
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Name, announcement, broadcast URL and queue level are put without checks. Only the extension
     * is skipped when null, so a null extension leaves tag 12 out instead of being encoded.
     */
    private ChatRoomPacket buildPacket(String roomId, ChatRoomUpdateInfo info) {
        ChatRoomPacket packet = new ChatRoomPacket();

        //field: name
        packet.put(3, info.getName());

        //field: announcement
        packet.put(4, info.getAnnouncement());

        //field: broadcastUrl
        packet.put(5, info.getBroadcastUrl());

        packet.put(16, info.getQueueLevel());

        if (info.getExtension() != null) {
            packet.put(12, ExtensionCodec.encode(info.getExtension()));
        }

        return packet;
    }

    /**
     * Same as the four-argument constructor, plus the anti-spam packet. A non-null config with an
     * empty business id still yields an empty anti-spam packet, and that packet is written.
     */
    public ChatRoomUpdateRequest(String roomId, ChatRoomUpdateInfo info, boolean flag, String extra, AntiSpamConfig antiSpamConfig) {
        this.packet = buildPacket(roomId, info);
        this.flag = flag;
        this.extra = extra;

        if (antiSpamConfig != null) {
            antiSpamPacket = new ChatRoomPacket();
            String antiSpamBusinessId = antiSpamConfig.getAntiSpamBusinessId();
            if (!TextUtils.isEmpty(antiSpamBusinessId)) {
                antiSpamPacket.put(1, antiSpamBusinessId);
            }
        }
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);
        writer.writeBoolean(flag);
        writer.writeString(extra);

        // The body has three or four fields. Unlike the member update request, there is no
        // needSave field between extra and the anti-spam packet.
        if (antiSpamPacket != null) {
            writer.writeObject(antiSpamPacket);
        }

        Logger.info(ReviewConfig.decodeString("............ ythexi glexvssq mrjs viuyiwx fikmr ................"));
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("tvstivx}"), packet);
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("riihRsxmj} A ") + flag);
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("rsxmj}I|x A ") + extra);
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("erxmwteqXek"), antiSpamPacket,
                "............ ythexi glexvssq mrjs viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 14;
    }
}
