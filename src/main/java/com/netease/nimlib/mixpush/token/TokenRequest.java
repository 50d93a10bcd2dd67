/*
 * Writes the packet for sending a push token: the token name, the token, an int of zero, and an
 * extension object that holds the extra under key 1. The packet is tagged with service type 0x03
 * and command 0x01.
 */
package com.netease.nimlib.mixpush.token;

import strings.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.mixpush.model.MixPushTokenImpl;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class TokenRequest extends BaseRequest {

    private MixPushTokenImpl pushInfo;

    public TokenRequest(MixPushTokenImpl pushInfo) {
        this.pushInfo = pushInfo;
    }

    @Override
    public PacketWriter buildRequest() {
        PacketWriter pw = new PacketWriter();
        // With no token info, three placeholder strings and the zero are written instead, keeping
        // the same field count. The last string takes the place of the extension object.
        if (pushInfo == null) {
            pw.writeString(StringDecoder.decodeString(""));
            pw.writeString(StringDecoder.decodeString(""));
            pw.writeInt(0);
            pw.writeString(StringDecoder.decodeString(""));
        } else {
            pw.writeString(pushInfo.getTokenName());
            pw.writeString(pushInfo.getToken());
            pw.writeInt(0);
            ChatRoomPacket ext = new ChatRoomPacket();
            // Key 1 of the extension object carries the extra value.
            ext.put(1, pushInfo.getExtra());
            pw.writeObject(ext);
        }
        return pw;
    }

    @Override
    public byte getServiceType() {
        return 0x03;
    }

    @Override
    public byte getCommandType() {
        return 0x01;
    }
}
