/*
 * Builds the body of a service 13, command 33 request from a ChatRoomSpatialLocation. The x, y and
 * z coordinates and the distance go into tags 1 to 4 of a single packet. The packet is built in
 * the constructor, so the enableChatRoomLocation option is read when the request is created, not
 * when it is packed.
 */
package com.netease.nimlib.chatroom.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomSpatialLocation;

public class ChatRoomLocationRequest extends BaseRequest {

    //parameters
    private ChatRoomPacket packet;

    public ChatRoomLocationRequest(ChatRoomSpatialLocation location) {
        this.packet = buildPacket(location);
    }

    private ChatRoomPacket buildPacket(ChatRoomSpatialLocation location) {
        ChatRoomPacket packet = new ChatRoomPacket();
        // With the option off, location is never read and the packet stays empty. The request is
        // still packed and sent, with no fields at all.
        if (SdkContext.getOptions().enableChatRoomLocation) {
            Double x = location.getX();
            // Each value is optional, and a null Double leaves its tag out rather than writing
            // zero. For example, x=1.5, y=null, z=2.0 and distance=null produce only tags 1 and 3.
            if (x != null) {
                packet.put(1, x);
            }

            Double y = location.getY();
            if (y != null) {
                packet.put(2, y);
            }

            Double z = location.getZ();
            if (z != null) {
                packet.put(3, z);
            }

            Double distance = location.getDistance();
            if (distance != null) {
                packet.put(4, distance);
            }
        }

        return packet;
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        writer.writeObject(packet);

        Logger.info(ReviewConfig.decodeString("............ ythexi glexvssq psgexmsr viuyiwx fikmr ................"));
        LogDispatcher.dispatch(getServiceId(), getCommandId(), ReviewConfig.decodeString("glexvssq ythexi psgexmsr"), packet,
                "............ ythexi glexvssq psgexmsr viuyiwx irh ................");

        return writer;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 33;
    }
}
