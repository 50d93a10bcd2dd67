/*
 * Holds the header of a push packet: type and subtype bytes, a client type, a flag byte, a numeric
 * id and an optional timeout, plus a token and three timestamps that stay on the client. encode
 * writes the header fields in a fixed order and decode reads them back in that same order, so the
 * two must change together. The flag byte drives the layout: when bit 0x02 is set, a two-byte
 * timeout follows the flags. That is why setTimeout sets the bit and getHeaderSize adds two bytes
 * for it.
 */
package com.netease.nimlib.push.packet;

import app.game.LayoutUtils;

import app.strings.ReviewConfig;

import tagging.TaggedText;

import text.TextFilter;

import com.netease.nimlib.push.packet.model.Packet;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class SessionPacket implements Packet {
    /**
     * Timeout defaults to 200 but the timeout bit stays clear, so encode leaves it out until
     * setTimeout or markTimeout is called.
     */
    public SessionPacket() {
        this.timeout = 200;
        this.packetId = 0;
    }

    public SessionPacket(byte type, byte subtype) {
        this.type = type;
        this.subtype = subtype;
        this.timeout = 200;
        this.packetId = 0;
    }

    public byte getType() {
        return type;
    }

    public byte getSubtype() {
        return subtype;
    }

    public short getClientType() {
        return clientType;
    }

    public void setClientType(short clientType) {
        this.clientType = clientType;
    }

    public byte getFlags() {
        return flags;
    }

    /**
     * Bit 0x01 of flags; with flags 0x03 both isCompressed and hasTimeout return true.
     */
    public boolean isCompressed() {
        return (flags & 0x01) != 0;
    }

    public boolean hasTimeout() {
        return (flags & 0x02) != 0;
    }

    public void markCompressed() {
        flags |= 0x01;
    }

    public void markTimeout() {
        flags |= 0x02;
    }

    /**
     * Clears only bit 0x01 and leaves the timeout bit as it is; only reset clears bit 0x02.
     */
    public void clearCompressed() {
        flags &= ~0x01;
    }

    /**
     * Setting the value also sets bit 0x02, so the next encode writes it; for example,
     * setTimeout(30) on a fresh packet turns flags 0 into 0x02.
     */
    public void setTimeout(short timeout) {
        this.timeout = timeout;
        markTimeout();
    }

    public short getTimeout() {
        return timeout;
    }

    public int getPacketId() {
        return packetId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * Field-by-field copy into a new packet; token refers to the same String object.
     */
    public SessionPacket copy() {
        SessionPacket packet = new SessionPacket();
        packet.type = type;
        packet.subtype = subtype;
        packet.clientType = clientType;
        packet.flags = flags;
        packet.packetId = packetId;
        packet.timeout = timeout;
        packet.token = token;
        packet.createTime = createTime;
        packet.expireTime = expireTime;
        packet.sentTime = sentTime;
        return packet;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    /**
     * Counts type (1), subtype (1), clientType (2) and flags (1) for 5, plus 2 when the timeout
     * bit is set, giving 7; the varint packetId is not counted.
     */
    public int getHeaderSize() {
        int headerSize = 5;
        if (hasTimeout()) {
            headerSize += 2;
        }
        return headerSize;
    }

    /**
     * Restores the constructor defaults for timeout, flags and packetId only; type, subtype,
     * clientType, token and the timestamps are kept.
     */
    public void reset() {
        timeout = 200;
        flags = 0;
        packetId = 0;
    }

    @Override
    public void encode(PacketWriter writer) {
        // The order here must match decode: id, type, subtype, clientType, flags, then the timeout
        // only when bit 0x02 is set.
        writer.writeVarInt(packetId);
        writer.writeByte(type);
        writer.writeByte(subtype);
        writer.writeShort(clientType);
        writer.writeByte(flags);
        if (hasTimeout()) {
            writer.writeShort(timeout);
        }
    }

    @Override
    public void decode(PacketReader reader) {
        // The id is read with readLength, which pairs with the writeVarInt call in encode.
        packetId = reader.readLength();
        type = reader.readByte();
        subtype = reader.readByte();
        clientType = reader.readShort();
        flags = reader.readByte();
        // flags is read before this check, so the timeout is read only when the sender set bit
        // 0x02; otherwise timeout keeps its earlier value, which is 200 on a fresh packet.
        if (hasTimeout()) {
            timeout = reader.readShort();
        }
    }

    @Override
    public String toString() {
        // Builds a labelled line of type, subtype, clientType, timeout, flags and id, then runs it
        // through TextFilter.filter and wraps it with TaggedText.tag under "a".
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("TegoixLiehiv _WMH "));
        LayoutUtils.appendField(sb, type, " 0 GMH ");
        LayoutUtils.appendField(sb, subtype, " 0 WIV ");
        LayoutUtils.appendField(sb, clientType, " 0 VIW ");
        LayoutUtils.appendField(sb, timeout, " 0 XEK ");
        return TaggedText.tag("a", TextFilter.filter(sb.append(flags).append(ReviewConfig.decodeString(" 0 PIR ")).append(getPacketId()).toString()));
    }

    private byte type;
    private byte subtype;
    private short clientType;
    private byte flags;
    private int packetId;
    private short timeout;

    // below may not send in the packet, just o client used.
    private String token;
    /**
     * The three timestamps are only stored and copied; encode, decode and reset leave them alone.
     */
    private long createTime;
    private long expireTime;
    private long sentTime;
}
