/*
 * Decodes a response made of a string, a length-prefixed list of objects, a long and a boolean,
 * read in that order. It then logs each decoded field when a session packet is attached. parse
 * reads the fields once and plain getters serve them afterwards, and enabled starts false from the
 * constructor, so it reads false until parse sets it.
 */
package com.netease.nimlib.biz.e.message;

import strings.StringCodec;

import com.netease.nimlib.push.packet.codec.DB;

import packetlog.PacketLog;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.ArrayList;
import java.util.List;

@PacketInfo(serviceId = 8, commandId = "11")
public class SessionInfoPacket extends BaseResponse {
    private String account;
    private boolean enabled;
    private List<ChatRoomPacket> members;
    private long timestamp;

    public SessionInfoPacket() {
        // Java already defaults booleans to false, so this assignment only makes the starting
        // state explicit.
        this.enabled = false;
    }

    public String getAccount() {
        return this.account;
    }

    @Override // com.netease.nimlib.biz.response.BaseResponse
    public PacketReader parse(PacketReader packetReader) throws Exception {
        this.account = packetReader.readString();
        int readLength = packetReader.readLength();
        this.members = new ArrayList();
        // the loop step reads the entries into the list
        for (int i3 = 0; i3 < readLength; i3 = DB.aK(packetReader, this.members, i3, 1)) {
        }
        // The long and the boolean follow the list in the order parse reads the stream, so they
        // depend on the loop having consumed exactly readLength entries.
        this.timestamp = packetReader.readLong();
        this.enabled = packetReader.readBoolean();
        // Logging starts only after every field is decoded, so it reflects the finished state;
        // without an attached session packet the fields are still set but nothing is written.
        SessionPacket packet = getPacket();
        if (packet != null) {
            Logger.log(PacketLog.begin("............ KixQiqfivPmwxViwtsrwi fikmr ................", packet), packet.getSubtype(), StringCodec.decode("gshi A ") + ((int) getStatus()));
            Logger.log(packet.getType(), packet.getSubtype(), StringCodec.decode("xmh A ") + this.account);
            Logger.logList(packet.getType(), packet.getSubtype(), StringCodec.decode("qiqfivw"), this.members);
            Logger.log(packet.getType(), packet.getSubtype(), StringCodec.decode("vijviwl A ") + this.enabled);
            Logger.log(packet.getType(), packet.getSubtype(), StringCodec.decode("xmqiXek A ") + this.timestamp);
            Logger.logLine(StringCodec.decode("............ KixQiqfivPmwxViwtsrwi irh ................"));
        }
        return null;
    }

    public List<ChatRoomPacket> getMembers() {
        return this.members;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
