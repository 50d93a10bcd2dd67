/*
 * Turns outgoing objects into bytes. A BaseRequest or IpcEnvelope has its packet header and body
 * buffer wrapped in a BaseRequest.Envelope, which the shared PacketHandler encodes, and the
 * resulting buffer is returned. Any other type ends in an EncodeException whose message finishes
 * with the class name.
 */
package com.netease.nimlib.push.net.codec;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.ipc.session.IpcEnvelope;
import com.netease.nimlib.net.channel.codec.EncodeException;
import com.netease.nimlib.net.channel.codec.MessageEncoder;
import com.netease.nimlib.push.net.PacketHandler;

import java.nio.ByteBuffer;

/**
 * 消息请求编码器
 */

public class PacketEncoder extends MessageEncoder<Object> {

    PacketHandler handler;

    public PacketEncoder(PacketHandler handler) {
        // Passing Object.class lets the base encoder accept every message; type checks happen
        // inside encode.
        super(Object.class);
        this.handler = handler;
    }

    @Override
    public ByteBuffer encode(Object packet) throws Exception {
        if (packet instanceof BaseRequest) {
            BaseRequest request = (BaseRequest) packet;
            return handler.encode(new BaseRequest.Envelope(request.getPacket(), request.getBody().getBuffer())).getBuffer();
        }

        if (packet instanceof IpcEnvelope) {
            IpcEnvelope direct = (IpcEnvelope) packet;
            return handler.encode(new BaseRequest.Envelope(direct.getPacket(), direct.getBuffer())).getBuffer();
        }

        // 逐字符还原文本
        char[] chars = new char[24];
        // Characters outside 33..127, such as the space, are copied unchanged. For the others, a
        // negative value from the shift gets 94 added before the 33 offset, so the result stays in
        // 33..126.
        for (int i = 0; i < 24; i++) {
            int c = "yrwyttsvx viuyiwx x}ti> ".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // The object's class name is appended after the 24-character prefix, so the exception
        // shows which type could not be encoded.
        throw new EncodeException(new String(chars).concat(packet.getClass().getName()));
    }
}
