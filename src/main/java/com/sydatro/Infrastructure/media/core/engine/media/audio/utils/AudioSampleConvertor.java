/*
 * Converts PCM samples between 16-bit integer and float through a native object created by the
 * constructor. convert handles either direction, using flags for the input and output types and
 * explicit offsets. The two helper methods cover float to int16 and int16 to float for whole
 * buffers. Each call checks the handle first, so after release convert returns -1 and the helpers
 * return false.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import logging.Logger;

import strings.StringDecoder;

import loader.NativeLoader;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

public class AudioSampleConvertor implements Tag {
    private final static String TAG = "AudioSampleConvertor";
    private long mHandle = 0;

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

    public AudioSampleConvertor() {
        mHandle = native_create();
    }

    // 采样位数转换
    public int convert(ByteBuffer srcBuf, int srcOffset, boolean isInt16In, long samples, ByteBuffer dstBuf, int dstOffset, boolean isInt16Out, long size) {
        // Without a handle this returns -1; otherwise the value from native_convert is returned
        // unchanged.
        if (mHandle == 0) return -1;
        return native_convert(mHandle, srcBuf, srcOffset, isInt16In, samples, dstBuf, dstOffset, isInt16Out, size);
    }

    // float->int16
    public boolean floatByteBufferToInt16ByBuffer(ByteBuffer floatBuffer, ByteBuffer int16Buffer, int samples) {
        if (mHandle == 0) return false;
        // Null buffers give false. True only means the native call was made, because the native
        // method returns nothing to check.
        if (floatBuffer == null || int16Buffer == null) return false;
        native_floatBufferToInt16Buffer(mHandle, floatBuffer, int16Buffer, samples);
        return true;
    }

    // int16->float
    public boolean int16ByteBufferToFloatByBuffer(ByteBuffer int16Buffer, ByteBuffer floatBuffer, int samples) {
        if (mHandle == 0) return false;
        if (int16Buffer == null || floatBuffer == null) return false;
        native_int16BufferToFloatBuffer(mHandle, int16Buffer, floatBuffer, samples);
        return true;
    }

    public void release() {
        if (mHandle == 0) {
            Logger.log(StringDecoder.decode("EyhmsWeqtpiGsrzivxsv"), StringDecoder.decode("EyhmsWeqtpiGsrzivx vipiewi lerhpi mw rypp"));
            return;
        }
        // The finally block zeroes the handle even if native_delete throws, so the same native
        // object is never freed twice and a repeated release only logs.
        try {
            native_delete(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public native long native_create();
    private native int native_convert(long handle, ByteBuffer srcBuf, int srcOffset, boolean isSrcInt16, long samples, ByteBuffer dstBuf, int dstOffset, boolean isDstInt16, long size);
    private native void native_floatBufferToInt16Buffer(long handle, ByteBuffer floatBuffer, ByteBuffer int16Buffer, int samples);
    private native void native_int16BufferToFloatBuffer(long handle, ByteBuffer int16Buffer, ByteBuffer floatBuffer, int samples);
    private native void native_delete(long handle);
}
