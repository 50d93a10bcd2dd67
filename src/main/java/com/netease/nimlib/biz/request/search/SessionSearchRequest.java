/*
 * Builds one packet per session when the request is constructed, pairing each session id and type
 * with the last search time that SessionTimestamps returns for it. The packets go out under
 * service 7, command 25. The constructor maps the session list through a CallbackDispatcher
 * holding this request, and packetOf gives a static route into the private toPacket. packRequest
 * writes the count and then every stored packet.
 */
package com.netease.nimlib.biz.request.search;

import android.text.TextUtils;
import android.util.Pair;

import app.callbacks4.CallbackDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.SessionTimestamps;
import com.netease.nimlib.util.CollectionUtils;

import java.util.List;

/**
 * 会话搜索
 */
public class SessionSearchRequest extends BaseRequest {
    private List<ChatRoomPacket> packets;

    public SessionSearchRequest(List<Pair<String, SessionTypeEnum>> sessions) {
        this.packets = CollectionUtils.map(sessions, new CallbackDispatcher(this));
    }

    private ChatRoomPacket toPacket(Pair<String, SessionTypeEnum> session) {
        // Reads session.first and session.second to look up the stored time, then passes that time
        // to the two-argument form.
        return toPacket(session, SessionTimestamps.get(session.first, session.second));
    }

    // static entry point for the mapping callback
    public static ChatRoomPacket packetOf(SessionSearchRequest request, Pair pair) {
        return request.toPacket(pair);
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        // An empty list writes nothing, not even a zero count.
        if (CollectionUtils.isEmpty(packets)) {
            return writer;
        }
        writer.writeVarInt(packets.size());
        for (ChatRoomPacket data : packets) {
            writer.writeObject(data);
        }

        return writer;
    }

    private ChatRoomPacket toPacket(Pair<String, SessionTypeEnum> session, long lastSearchTime) {
        ChatRoomPacket packet = new ChatRoomPacket();

        // A null session, an empty id or a null type still returns a packet, just one with no
        // tags, so it is counted and written like any other.
        if (session == null || TextUtils.isEmpty(session.first) || session.second == null) {
            return packet;
        }

        // Team maps to 1, and every other type, P2P and SUPER_TEAM included, maps to 0.
        packet.put(1, SessionTypeEnum.Team == session.second ? 1 : 0);
        packet.put(2, session.first);
        packet.put(3, lastSearchTime);

        return packet;
    }

    @Override
    public byte getServiceId() {
        return 0x7;
    }

    @Override
    public byte getCommandId() {
        return 0x19;
    }

    /**
     * Returns the stored list itself, so changes made through it alter what packRequest writes.
     */
    public List<ChatRoomPacket> getPackets() {
        return packets;
    }
}
