/*
 * Serializes a type 8, flag 5 request from four setter-filled values in a fixed wire order: id as
 * a long string, the names collection, content, then extra. Unlike the other requests here,
 * toPacket logs nothing and returns the writer as soon as the fields are written. getId exposes
 * the id so callers can match the request afterwards.
 */
package com.netease.nimlib.biz.d.sync;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.codec.PacketWriter;

import java.util.List;

public class NoticeRequest extends BaseRequest {

    private String id;

    private List<String> names;

    private String content;

    private String extra;

    public NoticeRequest() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public byte getType() {
        return 8;
    }

    @Override
    public byte getFlag() {
        return 5;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    @Override
    public PacketWriter toPacket() {
        PacketWriter writer = new PacketWriter();
        // The write order of id, names, content and extra is the wire layout. Swapping any two
        // steps shifts every following field for the reader, so the order must match the decoder.
        writer.writeLongString(id);
        // The names list is written through the shared collection helper, the same way SyncRequest
        // writes its names.
        PacketUtil.writeCollection(writer, names);
        writer.writeString(content);
        writer.writeString(extra);
        return writer;
    }
}
