/*
 * Encodes a type 8, flag 11 request carrying an address and a time value. Callers set both through
 * setters, then toPacket writes the address as a long string followed by the time as a long, and
 * logs each value between begin and end markers. getAddress lets callers read the address back
 * later.
 */
package com.netease.nimlib.biz.d.sync;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class QueryRequest extends BaseRequest {

    /**
     * Left at 0 when setTime is never called, and in that case 0 is written to the body.
     */
    private long time;

    private String address;

    public QueryRequest() {
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public byte getFlag() {
        return 11;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        // The address must precede the time, because the reader takes the long string first and
        // then the 8-byte long.
        writer.writeLongString(address);
        writer.writeLong(time);

        // The log lines follow the writes and only report the values; they do not change the body.
        Logger.info(ReviewConfig.decodeString("............ KixQiqfivPmwxViuyiwx fikmr ................"));
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("xmh A ") + address);
        Logger.print(getType(), getFlag(), ReviewConfig.decodeString("xmqixek A ") + time);
        Logger.info(ReviewConfig.decodeString("............ KixQiqfivPmwxViuyiwx irh ................"));
        return writer;
    }
}
