/*
 * Turns inbound bytes into response results for the channel pipeline by passing each frame in a
 * little-endian buffer to the shared PacketHandler. decode loops while bytes remain. A null result
 * stops reading, a valid result goes into the output list, and an invalid result or a
 * PacketReadException goes to reportError, which logs, tells the handler, clears the buffer and
 * asks ConnectionManager to reconnect. An IllegalArgumentException is reported to the handler and
 * rethrown without clearing or reconnecting. After each decoded result NetTracer checks the frame
 * against recently sent bytes.
 */
package com.netease.nimlib.push.net.codec;

import MapFieldFormatter.MapFieldAppender;

import app.strings.ReviewConfig;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.channel.codec.MessageDecoder;
import com.netease.nimlib.push.net.PacketHandler;
import com.netease.nimlib.push.net.trace.NetTracer;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReadException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 消息响应解码器
 */

public class PacketDecoder extends MessageDecoder {

    /**
     * One handler decodes frames, receives error reports and is reset by onReset, so its state
     * carries across calls to decode.
     */
    private PacketHandler handler;

    public PacketDecoder(PacketHandler handler) {
        this.handler = handler;
    }


    /**
     * 解码消息响应
     *
     * @param buffer 响应二进制数据流
     * @param out    解析完成的消息响应收集器
     * @throws Exception 解码失败
     */
    @Override
    public void decode(ByteBuffer buffer, List<Object> out) throws Exception {
        ByteBuffer b = asBuffer(buffer);
        // asBuffer hands back the same object, so this changes the byte order of the caller's
        // buffer, and every read inside decodeResponse is little-endian.
        b.order(ByteOrder.LITTLE_ENDIAN);
        while (b.remaining() > 0) {
            try {
                BaseResponse.Result2 result = handler.decodeResponse(b);
                // A null result means no complete response was produced; returning leaves the
                // buffer where the handler left it for the next decode call.
                if (result == null) return;// 没有解析出结果，停止读取
                // verifyBuffer returns at once unless tracing is enabled, so this costs nothing in
                // normal runs.
                NetTracer.getInstance().verifyBuffer();
                if (result.isValid()) {
                    out.add(result);// 收录解析结果
                } else {
                    LogFacade.errorLog(ReviewConfig.decode("TegoixHigshiv"), ReviewConfig.decode("TegoixHigshiv gligo viwtsrwi ve{ hexe mrzepmh"));
                    SessionPacket packet = result.packet;
                    // When the result carries no packet, type and subtype are reported as 0.
                    byte packetType = packet == null ? 0 : packet.getType();
                    packet = result.packet;
                    int packetSubtype = packet == null ? 0 : (int) packet.getSubtype();
                    reportError(b, packetType, packetSubtype, ReviewConfig.decode("tegoix liehiv mrzepmh"));
                    // reportError has cleared the buffer, which sets position to 0 and limit to
                    // capacity, so remaining() is positive again; returning keeps the loop from
                    // decoding the cleared bytes.
                    return;
                }
            } catch (PacketReadException e) {
                LogFacade.verboseLog(ReviewConfig.decode("TegoixHigshiv"), ReviewConfig.decode("YrtegoI|gitxmsr0i|A") + e.getMessage(), e);
                reportError(b, 0, 0, e.getMessage());
                // break has the same purpose as the return above, since the buffer was just
                // cleared.
                break;
            } catch (IllegalArgumentException e) {
                LogFacade.verboseLog(ReviewConfig.decode("TegoixHigshiv"), ReviewConfig.decode("MppikepEvkyqirxI|gitxmsr0i|A") + e.getMessage(), e);
                // This calls the handler directly rather than the local reportError, so the buffer
                // is not cleared and no reconnect happens before the exception reaches the caller.
                handler.reportError(b, 0, 0, e.getMessage());
                throw e;
            }
        }
    }


    /**
     * Returns its argument unchanged, so decode works on the caller's own buffer.
     */
    private ByteBuffer asBuffer(ByteBuffer message) {
        return message;
    }


    /**
     * The order matters: the handler sees the buffer with the failing bytes still in it, then the
     * buffer is emptied, and the reconnect comes last.
     */
    private void reportError(ByteBuffer b, int type, int subtype, String msg) {
        String tag = ReviewConfig.decode("TegoixHigshiv");
        StringBuilder builder = new StringBuilder();
        MapFieldAppender.appendFields("sr higshi i|gitxmsr0wmhA", builder, type, "0 gmhA", subtype);
        LogFacade.debugLog(tag, builder.append(ReviewConfig.decode("0 hiwgA")).append(msg).toString());
        handler.reportError(b, type, subtype, msg);
        ((Buffer) b).clear();// 重置缓冲区
        ConnectionManager.getInstance().reconnect();// 重置连接
    }

    @Override
    public void onReset() {
        // The base class resets first, then the handler drops its own decode state.
        super.onReset();
        handler.reset();
    }
}
