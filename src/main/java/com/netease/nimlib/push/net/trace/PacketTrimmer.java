/*
 * Keeps the most recent outgoing chunks in a queue of size two and searches their combined bytes
 * for a key, returning the bytes that follow it. add stores every chunk and logs its hex only when
 * NetTracer.isEnabled is true. extractPayload joins the chunks in toList order, scans them for the
 * key bytes and copies out the tail after the match. It returns null, with a debug log, for an
 * empty or null key, a failed match or an empty tail.
 */
package com.netease.nimlib.push.net.trace;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import app.ui6.BoundedQueue;
import com.netease.nimlib.common.HexUtil;
import com.netease.nimlib.log.Logger;

/**
 * 包数据裁剪器
 */

public class PacketTrimmer extends BoundedQueue<PacketChunk> {

    public PacketTrimmer() {
        // The capacity given to BoundedQueue.
        super(2);// 默认缓存最近的两次传输
    }

    @Override
    public void add(PacketChunk chunk) {
        // The chunk is queued before the flag check, so it is stored whether or not logging is on.
        super.add(chunk);
        if (NetTracer.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            // 逐字符还原文本
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "AAAA rms viehA".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            CharArrayAppender.appendTo(chars, builder);
            Logger.info(builder.append(HexUtil.toHex(chunk.getData())).toString());
        }
    }

    /**
     * 在最近缓存的数据中查找给定字节，返回其后的数据
     *
     * @param bytes  需要查找的字节数组
     * @param offset 比对长度上限，同时参与计算起始位置
     * @return 查找到的数据，失败时为 null
     */
    public byte[] extractPayload(byte[] bytes, int offset) {
        if (NetTracer.isEnabled()) {
            Logger.info(ReviewConfig.decode("AAAA jmrh oi}64A") + HexUtil.toHex(bytes) + ReviewConfig.decode("0 oi} pirkxlA") + offset);
        }

        // A null or empty key returns null before the chunks are read.
        if (bytes == null || bytes.length <= 0) {
            // 逐字符还原文本
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "oi}64 mw rypp%".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.debug(new String(chars));
            return null;
        }

        // The total uses each chunk's full array length, while the copy below uses getLength().
        // Any slots past the copied lengths stay zero and are still scanned.
        int chunkBufferLength = 0;
        for (PacketChunk chunk : toList()) {
            chunkBufferLength += chunk.getData().length;
            if (NetTracer.isEnabled()) {
                StringBuilder builder = new StringBuilder();
                // 逐字符还原文本
                char[] chars = new char[7];
                for (int i = 0; i < 7; i++) {
                    int c = "AAAA fA".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                CharArrayAppender.appendTo(chars, builder);
                Logger.debug(builder.append(HexUtil.toHex(chunk.getData())).toString());
            }
        }

        if (chunkBufferLength < 0) {
            // 逐字符还原文本
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "fyjjiv wm~i 4%".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.debug(new String(chars));
            return null;
        }

        byte[] chunkBuffer = new byte[chunkBufferLength];
        int currentPosition = 0;
        // Chunks are laid out back to back in toList order; currentPosition is where the next one
        // starts.
        for (PacketChunk chunk : toList()) {
            System.arraycopy(chunk.getData(), 0, chunkBuffer, currentPosition, chunk.getLength());
            currentPosition += chunk.getLength();
        }

        int payloadStart = -1;
        int match = 0;
        // At most offset key bytes are matched; for example, offset 12 with a 20-byte key matches
        // 12.
        int copyLength = offset < bytes.length ? offset : bytes.length;
        // match moves forward only on an equal byte and is never reset on a mismatch, so the key
        // is found as a subsequence, not only as a contiguous run. For example, key {1,2} in
        // {1,9,2,5} completes at i=2, giving payloadStart 3. match stays below copyLength, so
        // bytes[match] stays in range.
        for (int i = 0; i < chunkBufferLength; ++i) {
            if (chunkBuffer[i] == bytes[match]) {
                match++;
            }
            if (match == copyLength) {
                payloadStart = i + 1;
                break;
            }
        }

        if (payloadStart == -1) {
            // 逐字符还原文本
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "oi}64 rsx jsyrh%".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.debug(new String(chars));
            return null;
        }

        // When offset is no larger than the key, copyLength equals offset and the start does not
        // move. With offset 30 and a 20-byte key, the start moves 10 bytes further on.
        payloadStart = payloadStart - copyLength + offset;
        // A match on the final byte leaves length 0, and a start moved past the end gives a
        // negative length; both return null.
        int payloadLength = chunkBufferLength - payloadStart;
        if (payloadLength <= 0) {
            // 逐字符还原文本
            char[] chars = new char[21];
            for (int i = 0; i < 21; i++) {
                int c = "fyjjiv viegl xli irh%".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.debug(new String(chars));
            return null;
        }

        byte[] payloadBuffer = new byte[payloadLength];
        // The returned array is a fresh copy, so callers can hold it after later chunks are added.
        System.arraycopy(chunkBuffer, payloadStart, payloadBuffer, 0, payloadLength);

        return payloadBuffer;
    }
}
