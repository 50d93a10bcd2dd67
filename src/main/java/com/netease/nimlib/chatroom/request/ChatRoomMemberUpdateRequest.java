/*
 * Packs a member-info update for service 13, command 15. The update's nick, avatar and encoded
 * extension go into tags 5, 6 and 7 of one packet. packRequest then writes, in order, the packet,
 * the notify flag, the extra string, needSave and, if present, the anti-spam packet. The fields
 * are positional, so reordering these writes changes the body layout.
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
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.session.ExtensionCodec;

public class ChatRoomMemberUpdateRequest extends BaseRequest {

    //parameters
    private ChatRoomPacket packet;
    private boolean flag;
    private String extra;
    /**
     * Copied from update.isNeedSave() at construction, so later changes to the update object are
     * not picked up.
     */
    private boolean needSave;          // 是否需要保存

    /**
     * Null with the three-argument constructor or a null config, and then nothing is written after
     * needSave.
     */
    private ChatRoomPacket antiSpamPacket;

    public ChatRoomMemberUpdateRequest(ChatRoomMemberUpdate update, boolean flag, String extra) {
        this.packet = buildPacket(update);
        this.flag = flag;
        this.extra = extra;
        this.needSave = update.isNeedSave();
    }

    private ChatRoomPacket buildPacket(ChatRoomMemberUpdate update) {
        ChatRoomPacket packet = new ChatRoomPacket();

        //field: nick
        packet.put(5, update.getNick());

        //field: avatar
        packet.put(6, update.getAvatar());

        //field: extension
        packet.put(7, ExtensionCodec.encode(update.getExtension()));

        return packet;
    }

    /**
     * Repeats the first constructor's setup and also builds the anti-spam packet. A non-null
     * config with an empty business id still yields an empty anti-spam packet, and that packet is
     * written.
     */
    public ChatRoomMemberUpdateRequest(ChatRoomMemberUpdate update, boolean flag, String extra, AntiSpamConfig antiSpamConfig) {
        this.packet = buildPacket(update);
        this.flag = flag;
        this.extra = extra;
        this.needSave = update.isNeedSave();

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
        writer.writeBoolean(needSave);

        // Written last and only when present, so the body has four or five fields.
        if (antiSpamPacket != null) {
            writer.writeObject(antiSpamPacket);
        }

        Logger.info(ReviewConfig.decodeString("............ ythexi q} vssq vspi mrjs viuyiwx fikmr ................"));
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("tvstivx}"), packet);
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("riihRsxmj} A ") + flag);
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("rsxmj}I|x A ") + extra);
        Logger.log(getServiceId(), getCommandId(), ReviewConfig.decodeString("riihWezi A ") + needSave);
        // Passes antiSpamPacket even when it is null.
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("erxmwteqXek"), antiSpamPacket,
                "............ ythexi q} vssq vspi mrjs viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 15;
    }
}
