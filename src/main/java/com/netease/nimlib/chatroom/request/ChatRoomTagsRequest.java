/*
 * Turns a ChatRoomTagsInfo into the body of a service 13, command 34 request. Tags, notify target
 * tags, a notify flag and ext go into tags 1 to 4 of one packet built in the constructor. Every
 * field is optional and is left out when missing.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import android.text.TextUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsInfo;

public class ChatRoomTagsRequest extends BaseRequest {

    //parameters
    private ChatRoomPacket packet;

    public ChatRoomTagsRequest(ChatRoomTagsInfo info) {
        this.packet = buildPacket(info);
    }

    private ChatRoomPacket buildPacket(ChatRoomTagsInfo info) {
        ChatRoomPacket packet = new ChatRoomPacket();
        // TextUtils.isEmpty treats both null and "" as missing, so an empty string can never be
        // sent for tags, notify target tags or ext.
        if (!TextUtils.isEmpty(info.getTags())) {
            packet.put(1, info.getTags());
        }

        if (!TextUtils.isEmpty(info.getNotifyTargetTags())) {
            packet.put(2, info.getNotifyTargetTags());
        }

        Boolean needNotify = info.getNeedNotify();
        if (needNotify != null) {
            // The flag is written as an int: true becomes 1, false becomes 0, and null leaves tag
            // 3 out, so the three states stay distinct.
            packet.put(3, needNotify ? 1 : 0);
        }

        if (!TextUtils.isEmpty(info.getExt())) {
            packet.put(4, info.getExt());
        }

        return packet;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ ythexi glexvssq xek viuyiwx fikmr ................"));
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("glexvssq ythexi xek"), packet,
                "............ ythexi glexvssq xek viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 34;
    }
}
