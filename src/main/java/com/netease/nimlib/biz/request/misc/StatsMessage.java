/*
 * Turns a StatsRecord into a tagged packet when the object is built, and sends it under service 6,
 * command 32. A category value, two texts and three long values are each stored under their own
 * tag, but only when the record has them. Because the packet is built once in the constructor,
 * every call to packRequest writes the same content, timestamp included, and logs it between begin
 * and end markers.
 */
package com.netease.nimlib.biz.request.misc;

import logging.LogDispatcher;
import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.monitor.model.StatsCategory;
import com.netease.nimlib.monitor.record.StatsRecord;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class StatsMessage extends BaseRequest {

    /**
     * Only the constructor fills this packet, and packRequest writes it unchanged.
     */
    private ChatRoomPacket packet = new ChatRoomPacket();

    public StatsMessage(StatsRecord record) {

        StatsCategory category = record.getCategory();
        if (category != null) {
            packet.put(1, category.getValue());
        }

        String s1 = record.getPrimaryText();
        // TextUtils.isEmpty treats null and an empty string alike, so neither one produces tag 2
        // or tag 3.
        if (!TextUtils.isEmpty(s1)) {
            packet.put(2, s1);
        }

        String s2 = record.getSecondaryText();
        if (!TextUtils.isEmpty(s2)) {
            packet.put(3, s2);
        }

        Long i1 = record.getFirstValue();
        // Each nullable long is unboxed only after the null check, and a missing value leaves its
        // tag out rather than sending 0.
        if (i1 != null) {
            packet.put(100, i1.longValue());
        }
        Long i2 = record.getSecondValue();
        if (i2 != null) {
            packet.put(101, i2.longValue());
        }
        Long i3 = record.getThirdValue();
        if (i3 != null) {
            packet.put(102, i3.longValue());
        }

        // Tag 103 is stamped when the message is built, not when it is packed, so a delayed send
        // still carries the construction time.
        packet.put(103, System.currentTimeMillis());
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ YtpsehMQHixigxViuyiwx fikmr ................"));
        LogDispatcher.logPacketWithFooter(getServiceId(), getCommandId(), ReviewConfig.decodeString("tvstivx}"), packet, "............ YtpsehMQHixigxViuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 0x6;
    }

    @Override
    public byte getCommandId() {
        return 0x20;
    }

}
