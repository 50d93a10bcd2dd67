/*
 * Handles type 1, subtype 5 responses through parseKeys rather than parse. It reads a packet
 * object and takes an int at tag 2, two strings whose tags depend on the asymmetric algorithm, and
 * a long at tag 100. When a session packet is attached, it also logs these values.
 */
package com.netease.nimlib.push.response;

import app.account.ExtractorLogHelper;
import app.strings.ReviewConfig;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.PacketInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketUtil;

@PacketInfo(type = 1, subtypes = "5")
public class KeyResponse extends BaseResponse {

    private int code2;
    private String publicKey;
    private String secondaryKey;
    private long expireTime;

    public int getCode2() {
        return code2;
    }

    @Override
    public PacketReader parse(PacketReader reader) throws Exception {
        // The generic parse path reads nothing and returns null, so the body is decoded only when
        // parseKeys is called with the algorithm type.
        return null;
    }

    public PacketReader parseKeys(PacketReader reader, AsymmetricType type) throws Exception {
        ChatRoomPacket packet = PacketUtil.readObject(reader);
        code2 = packet.getInt(2);
        // RSA reads tags 101 and 102 and SM2 reads tags 103 and 104, while any other type leaves
        // both key fields unchanged (null on a new instance) even though code2 and expireTime are
        // still read.
        if (type == AsymmetricType.RSA) {
            publicKey = packet.getString(101);
            secondaryKey = packet.getString(102);
        } else if (type == AsymmetricType.SM2) {
            publicKey = packet.getString(103);
            secondaryKey = packet.getString(104);
        }
        expireTime = packet.getLong(100);

        // Logging is skipped when no session packet is attached, but the fields are already set by
        // then, and the method returns null either way.
        SessionPacket packet1 = getPacket();
        if(packet1 != null) {
            Logger.logPacket(ExtractorLogHelper.logAndReadByte("............ RiksxmexiXverwtsvxViwtsrwi fikmr ................", packet1), packet1.getSubtype(), ReviewConfig.decodeString("gshi A ") + getStatus());
            Logger.logPacket(packet1.getType(), packet1.getSubtype(), ReviewConfig.decodeString("zivwmsr A ") + code2);
            Logger.logPacket(packet1.getType(), packet1.getSubtype(), ReviewConfig.decodeString("oi}5 A ") + publicKey);
            Logger.logPacket(packet1.getType(), packet1.getSubtype(), ReviewConfig.decodeString("oi}6 A ") + secondaryKey);
            Logger.logPacket(packet1.getType(), packet1.getSubtype(), ReviewConfig.decodeString("gvg A ") + expireTime);
            Logger.logLine(ReviewConfig.decodeString("............ RiksxmexiXverwtsvxViwtsrwi irh ................"));
        }
        return null;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
