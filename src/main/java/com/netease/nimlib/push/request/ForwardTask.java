/*
 * Builds an outgoing request of type 1, subtype 5 from a packet object followed by a raw byte
 * payload, both fixed at construction, and logs the packet between begin and end markers while
 * packing.
 */
package com.netease.nimlib.push.request;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public class ForwardTask extends BaseRequest {

  private ChatRoomPacket packet;
  private byte[] payload;

  public ForwardTask(ChatRoomPacket packet, byte[] payload) {
    this.packet = packet;
    this.payload = payload;
  }

  @Override
  public PacketWriter pack() {
    // The body order is the packet object first, then the payload bytes, and swapping these two
    // writes changes the encoded layout.
    PacketWriter writer = new PacketWriter();
    writer.writeObject(packet);
    writer.writeBytes(payload);
    Logger.logLine(ReviewConfig.decodeString("............ RiksxmexiXverwtsvxViuyiwx fikmr ................"));
    LogDispatcher.logValueAndEnd(getType(), getSubtype(), ReviewConfig.decodeString("tvstivx}"), packet, "............ RiksxmexiXverwtsvxViuyiwx irh ................");
    return writer;
  }

  @Override
  public byte getType() {
    return 1;
  }

  @Override
  public byte getSubtype() {
    return 5;
  }
}
