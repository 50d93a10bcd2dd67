/*
 * Turns the configured IP protocol option into an int code in tag 1 and packs it alone under
 * service 24, command 1. Logging surrounds the packing.
 */
package com.netease.nimlib.biz.request.network;

import app.strings.ReviewConfig;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.IPVersion;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

/**
 * 通知服务器客户端设置的ip协议版本
 */
public class IpVersionRequest extends BaseRequest {
    @Override
    public PacketWriter packRequest() {
        ChatRoomPacket packet = new ChatRoomPacket();
        // The options are fetched again for each branch test, and null options fall to the last
        // branch. ANY gives code 2, IPV6 gives code 1, and anything else, including null options,
        // gives 0.
        if (SdkContext.getOptions() != null && SdkContext.getOptions().ipProtocolVersion == IPVersion.ANY) { // ipv4 ipv6双栈
            packet.put(1, 2);

        } else if (SdkContext.getOptions() != null && SdkContext.getOptions().ipProtocolVersion == IPVersion.IPV6) { // 纯ipv6
            packet.put(1, 1);

        } else {
            packet.put(1, 0);
        }

        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ UGlexXsoirViuyiwx fikmr ................"));
        // The packet is joined to the label by string concatenation, so its toString output
        // appears after the decoded label in the log.
        Logger.logRequest(getServiceId(), getCommandId(), ReviewConfig.decodeString("tvstivx} A ") + packet);
        Logger.info(ReviewConfig.decodeString("............ UGlexXsoirViuyiwx irh ................"));

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 0x18;
    }

    @Override
    public byte getCommandId() {
        return 0x1;
    }
}
