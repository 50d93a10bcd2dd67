/*
 * Provides static byte-level operations on ByteBuffers at absolute offsets: moving a region within
 * one buffer, zeroing a region, and copying between buffers. Direct buffers are handled by native
 * memory calls. Heap buffers go through Java arrays, except for moves, which refuse them with -1.
 * Each operation leaves the buffer position set to a place derived from its offsets.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import text.MapFieldAppender;

import strings.StringDecoder;

import loader.NativeLoader;

import androidx.appcompat.widget.DB;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.tagging.Tag;

public class ByteBufferHelper implements Tag {
    // Decode the obfuscated name and hand it to the native loader
    static {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int charAt = "oels}eevcqg|qi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        NativeLoader.load(chars);
    }

    public static int moveBuffer(ByteBuffer bb, int srcOffset, int dstOffset, int moveLength) {
        // Clamps the length so it fits from both offsets to capacity: with capacity 100, srcOffset
        // 10, dstOffset 0 and moveLength 95, min(100, 90, 95) moves 90 bytes.
        final int canMoveLength = Math.min(Math.min(bb.capacity() - dstOffset, bb.capacity() - srcOffset), moveLength);
        if (canMoveLength <= 0) return 0;
        if (!bb.isDirect()) {
            return -1;
        } else {
            native_moveMemory(bb, srcOffset, dstOffset, canMoveLength);
        }
        ((Buffer) bb).position(dstOffset);
        // On success the position is left at dstOffset, the start of the moved data, and the
        // clamped count is returned.
        return canMoveLength;
    }

    public static int zeroBuffer(ByteBuffer bb, int startOffset, int length) {
        final int canZeroLength = Math.min(bb.capacity() - startOffset, length);
        if (canZeroLength <= 0) return 0;
        if (!bb.isDirect()) {
            byte[] zeroByte = new byte[canZeroLength];
            bb.put(zeroByte, 0, canZeroLength);
        } else {
            // Native zeroing uses absolute offsets, so the position is then moved to just past the
            // zeroed region.
            native_zeroMemory(bb, startOffset, canZeroLength);
            ((Buffer) bb).position(startOffset + canZeroLength);
        }
        return canZeroLength;
    }

    public static void copyBuffer(ByteBuffer srcBuf, int srcOffset, ByteBuffer dstBuf, int dstOffset, int length) {
        // The source range must lie within capacity; otherwise an IllegalStateException is thrown
        // whose message includes srcOffset, length and the capacity.
        if (srcOffset + length > srcBuf.capacity()) {
            final StringBuilder builder = new StringBuilder();
            MapFieldAppender.appendFields("wvgTsw A ", builder, srcOffset, "0 wm~i A ", length);
            final String msg = builder.append(StringDecoder.decode("0 getegmx} A ")).append(srcBuf.capacity())
                    .toString();
            throw new IllegalStateException(msg);
        }
        // The native path needs both buffers to be direct. Otherwise the bytes pass through a
        // temporary array of length bytes, and get or put throws BufferUnderflowException or
        // BufferOverflowException if fewer than length bytes lie before the limit. Either path
        // leaves both positions at their offset plus length.
        if (srcBuf.isDirect() && dstBuf.isDirect()) {
            native_copyMemory(srcBuf, srcOffset, dstBuf, dstOffset, length);
            ((Buffer) dstBuf).position(dstOffset + length);
            ((Buffer) srcBuf).position(srcOffset + length);
        } else {
            final byte[] raw = new byte[length];
            ((Buffer) srcBuf).position(srcOffset);
            srcBuf.get(raw);
            ((Buffer) dstBuf).position(dstOffset);
            dstBuf.put(raw);
        }
    }

    private static native void native_moveMemory(ByteBuffer buf, int srcOffset, int dstOffset, int size);
    private static native void native_zeroMemory(ByteBuffer buf, int startOffset, int len);
    private static native void native_copyMemory(ByteBuffer srcBuffer, int srcOffset, ByteBuffer dstBuffer, int dstOffset, int length);
}
