/*
 * Assembles a type 8, flag 1 request from a packet object, a list of names, a label string and an
 * optional reply object, all set through setters before toPacket. The body order is packet, names
 * collection, label, then reply only when present, and each value is logged afterwards. getNames
 * returns the same list that was set, so callers can relate the request to its names later.
 */
package com.netease.nimlib.biz.d.sync;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.List;

public class SyncRequest extends BaseRequest {

    /**
     * Written as a plain string right after the names collection, so it sits third in the body.
     */
    private String label;

    private List<String> names;

    private ChatRoomPacket packet;

    /**
     * Optional trailing object; leaving it null ends the body right after the label.
     */
    private ChatRoomPacket reply;

    public SyncRequest() {
    }

    public void setPacket(ChatRoomPacket packet) {
        this.packet = packet;
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public byte getFlag() {
        return 1;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReply(ChatRoomPacket reply) {
        this.reply = reply;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<String> getNames() {
        return names;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        // The packet, the names, the label and then the optional reply form the wire layout. The
        // reader decodes positionally, so inserting or reordering a field breaks every later one.
        writer.writeObject(packet);
        // The list is written through the shared collection helper, the same way NoticeRequest
        // writes its names.
        PacketUtil.writeCollection(writer, names);
        writer.writeString(label);
        // Because reply is last and optional, its absence only trims the tail and does not shift
        // the earlier fields.
        if (reply != null) {
            writer.writeObject(reply);
        }

        Logger.info(ReviewConfig.decodeString("............ gviexi xieq viuyiwx fikmr ................"));
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("xmrjs"), packet);
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("qiqfivw A ") + names);
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("tswxwgvmtx A ") + label);
        // The reply is logged whether or not it was written.
        LogDispatcher.log(getType(), getFlag(), ReviewConfig.decodeString("erxmwteqXek"), reply, "............ gviexi xieq viuyiwx irh ..................");
        return writer;
    }
}
