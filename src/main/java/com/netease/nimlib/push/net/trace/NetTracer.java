/*
 * Keeps a debug trace that compares received frames with recently sent bytes. A singleton held by
 * InstanceHolder keeps the last outgoing chunks in a PacketTrimmer, the first 20 bytes and the
 * payload length of the current and previous received frames, and a 4-byte header. recordPacket
 * and recordReceive feed this state, and setHeader supplies the header that recordReceive writes
 * over the first four bytes. verifyBuffer asks the trimmer for the sent bytes that follow the
 * previous frame's prefix and compares them with the current prefix. Every method except the two
 * static ones returns at once while enabled is false, its initial value.
 */
package com.netease.nimlib.push.net.trace;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.common.HexUtil;
import com.netease.nimlib.log.Logger;

import java.nio.ByteBuffer;

/**
 * 网络包追踪器
 */

public final class NetTracer {

    /**
     * Static, so shared by all instances. isEnabled needs both this and debuggable, while the
     * instance methods check only this flag.
     */
    private static boolean enabled = false;// 是否开启追踪

    private static boolean debuggable = false;// 与 enabled 同时开启时才输出详细日志

    private PacketTrimmer trimmer;// 待追踪的包过滤器

    private byte[] currentBytes;// 当前接收的包字节数组

    private byte[] sampleBytes;// 采样字节数组

    private byte[] previousBytes;// 上一次接收的包字节数组

    private int previousLength;// 上一次接收的包字节数组长度

    private int payloadLength;// 当前接收的包负载长度

    private byte[] header;// 当前包头定义

    /**
     * 初始化追踪器
     */
    public NetTracer() {
        // The trimmer is built with room for two chunks.
        trimmer = new PacketTrimmer();// 最大保存最近两次包的传送记录
        // The three snapshot arrays are fixed at 20 bytes; recordReceive copies exactly 20 bytes
        // between them and verifyBuffer compares at most 20.
        currentBytes = new byte[20];
        sampleBytes = new byte[20];
        previousBytes = new byte[20];
    }

    /**
     * 追踪待发送的包字节数组
     *
     * @param totalLength 传输的总字节数组长度
     * @param outgoing    出栈字节数组
     */
    public void recordPacket(int totalLength, ByteBuffer outgoing) {
        if (!enabled) return;
        // Caps the recorded length at 1024; for example, a total of 3000 records 1024.
        // outgoing.array() requires a buffer backed by an accessible array.
        int len = totalLength >= 1024 ? 1024 : totalLength;
        trimmer.add(new PacketChunk(outgoing.array(), len));
    }

    /**
     * 记录包头
     *
     * @param length 拷贝长度
     * @param bytes  包字节数据
     */
    public void logHeader(int length, byte[] bytes) {
        if (!enabled) return;
        int len = length >= 20 ? 20 : length;
        // Exactly 20 bytes reuse sampleBytes; a shorter length, such as 8, gets a new byte[8].
        byte[] copy = len == 20 ? sampleBytes : new byte[len];
        System.arraycopy(bytes, 0, copy, 0, len);
        StringBuilder builder = new StringBuilder();
        // 逐字符还原文本
        char[] chars = new char[20];
        for (int i = 0; i < 20; i++) {
            int c = "'''' higv}tx liehivA".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(builder.append(new String(chars)).append(HexUtil.toHex(copy)).toString());
    }

    /**
     * 设置包定义
     *
     * @param header 包定义
     */
    public void setHeader(byte[] header) {
        if (!enabled) return;
        // A null or shorter-than-4 header is ignored, and any header set earlier stays.
        if (header == null || header.length < 4) return;
        this.header = new byte[4];
        System.arraycopy(header, 0, this.header, 0, 4);
    }

    /**
     * 追踪收到的包字节数据
     *
     * @param length 包长度
     * @param bytes  包字节数据
     */
    public void recordReceive(int length, byte[] bytes) {
        if (!enabled) return;
        // The current snapshot and length become the previous ones before being overwritten, so
        // verifyBuffer can search with the previous frame and compare against this one.
        System.arraycopy(currentBytes, 0, previousBytes, 0, 20);
        previousLength = payloadLength;
        // Zero-fills the array so a frame shorter than 20 bytes leaves no bytes from the last
        // frame after its own.
        for (int i = 0; i < 20; i++) {
            currentBytes[i] = (byte) 0;
        }

        payloadLength = length;
        int len = length < 20 ? length : 20;
        System.arraycopy(bytes, 0, currentBytes, 0, len);
        // With no header set yet, four zero bytes are used once; later calls keep that array.
        if (header == null || header.length < 4) {
            // 逐字符还原文本
            char[] chars = new char[21];
            for (int i = 0; i < 21; i++) {
                int c = "tegoix8 rypp ivvsv%%%".charAt(i);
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
            this.header = new byte[4];// 缺省默认包头
        }

        // The header always overwrites the first four snapshot bytes, even when fewer than four
        // bytes were received, although the log prints only the first len bytes.
        System.arraycopy(header, 0, currentBytes, 0, 4);
        Logger.debug(ReviewConfig.decode("'''''''' ve{ liehivA") + HexUtil.toHex(currentBytes, 0, len) + ReviewConfig.decode("0 tegoix wm~iA") + length);
    }

    public static NetTracer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 验证包解析正确性
     */
    public void verifyBuffer() {
        if (!enabled) return;
        // trimmed holds the sent bytes that follow the previous frame's prefix, or null when none
        // can be found.
        byte[] trimmed = trimmer.extractPayload(previousBytes, previousLength);
        if (trimmed != null) {
            // Compares min(payloadLength, 20) bytes; for example, a 12-byte payload compares 12,
            // and a trimmed array shorter than that fails without comparing.
            int n = payloadLength < currentBytes.length ? payloadLength : currentBytes.length;
            boolean passed = trimmed.length >= n;
            if (passed) {
                for (int i = 0; i < n; ++i) {
                    if (currentBytes[i] != trimmed[i]) {
                        passed = false;
                        break;
                    }
                }
            }

            String detail = ReviewConfig.decode("'''''''' gligo rms viehA") + passed + ReviewConfig.decode("0 jmrh rms viehA") + HexUtil.toHex(trimmed);
            // A match logs at debug level, a mismatch at warn level.
            if (passed) {
                Logger.debug(detail);
            } else {
                Logger.warn(detail);
            }
        }

        // 逐字符还原文本
        char[] chars = new char[70];
        // The separator line is logged on every enabled call, even when trimmed is null.
        for (int i = 0; i < 70; i++) {
            int c = "1111111111111111111111111111111111111111111111111111111111111111111111".charAt(i);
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
    }

    /**
     * 判断是否开启了包调试追踪
     *
     * @return 是否开启了包追踪
     */
    public static boolean isEnabled() {
        // Needs both flags, so PacketTrimmer logs chunk details only when tracing and verbose
        // output are both on.
        return enabled && debuggable;
    }

    /**
     * The holder creates the instance on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final NetTracer INSTANCE = new NetTracer();
    }
}
