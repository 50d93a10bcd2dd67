/*
 * Wraps a native mixer object that combines two sample streams into one output in three modes
 * (average, non-average and direct add), with the arithmetic done in native code. The constructor
 * creates the native object and keeps its handle, each mix call passes that handle with its
 * inputs, and release frees it. Once release has zeroed the handle, every mix call returns false.
 * The float-array calls work on arrays. The ByteBuffer calls advance each buffer's position by len
 * after mixing, so repeated calls step through the data.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import logging.Logger;

import strings.StringDecoder;

import loader.NativeLoader;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioMixer implements Tag {
    private final static String TAG = "AudioMixer";
    /**
     * Native object handle. 0 means none was created or it has been released, and each public
     * method checks it before calling native code.
     */
    private long mHandle = 0;

    // Decode the obfuscated name and hand it to the native loader
    static {
        // Runs once when the class loads, so the native methods are bound before any constructor
        // runs. Each literal character in 33..127 is replaced by the DB.hW result, wrapped by
        // adding 94 when negative and offset by 33, and the resulting 14 characters go to
        // NativeLoader.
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

    public AudioMixer() {
        this.mHandle = native_create();
    }

    /**
     * Returns false without mixing when there is no handle or any array is null; otherwise native
     * code mixes the first len samples of a and b into out, and the method returns true.
     */
    public boolean averageMix(float[] a, float[] b, float[] out, int len) {
        if (mHandle == 0) return false;
        if (a == null || b == null || out == null) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv ezivekiQm| wvg sv hwx mw rypp"));
            return false;
        }
        if (a.length < len || b.length < len || out.length < len) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv ezivekiQm| wvg sv hwx pirkxl @ weqtpiWm~i"));
        }
        native_averageMix(mHandle, a, b, out, len);
        return true;
    }

    /**
     * Same handle and null checks and the same result as averageMix, using the native non-average
     * mode.
     */
    public boolean nonAverageMix(float[] a, float[] b, float[] out, int len) {
        if (mHandle == 0) return false;
        if (a == null || b == null || out == null) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv ezivekiQm| wvg sv hwx mw rypp"));
            return false;
        }
        if (a.length < len || b.length < len || out.length < len) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv ezivekiQm| wvg sv hwx pirkxl @ weqtpiWm~i"));
        }
        native_nonAverageMix(mHandle, a, b, out, len);
        return true;
    }

    /**
     * Same handle and null checks and the same result as averageMix, using the native direct-add
     * mode.
     */
    public boolean directAddMix(float[] a, float[] b, float[] out, int len) {
        if (mHandle == 0) return false;
        if (a == null || b == null || out == null) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv ezivekiQm| wvg sv hwx mw rypp"));
            return false;
        }
        if (a.length < len || b.length < len || out.length < len) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv ezivekiQm| wvg sv hwx pirkxl @ weqtpiWm~i"));
        }
        native_directAddMix(mHandle, a, b, out, len);
        return true;
    }

    public void release() {
        if (mHandle == 0) {
            Logger.log(StringDecoder.decode("EyhmsQm|iv"), StringDecoder.decode("EyhmsQm|iv vipiewi lerhpi mw rypp"));
            return;
        }
        // The finally block zeroes the handle even if native_delete throws, so a second release
        // only logs and the old handle is never passed to native code again.
        try {
            native_delete(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    /**
     * Returns false with no position moved when there is no handle, when out has fewer than len
     * bytes remaining, or when a or b has a limit below len.
     */
    public boolean averageMix(ByteBuffer a, ByteBuffer b, ByteBuffer out, int len) {
        if (mHandle == 0) return false;
        if (out.remaining() < len) return false;
        if ((a.limit() < len) || (b.limit() < len)) return false;
        // After mixing, all three positions advance by len: starting from position 0 with len 512,
        // each buffer ends at 512, ready for the next block.
        native_averageMixByByteBuffer(mHandle, a, b, out, len);
        ((Buffer) a).position(a.position() + len);
        ((Buffer) b).position(b.position() + len);
        ((Buffer) out).position(out.position() + len);
        return true;
    }

    /**
     * Same checks and position advance as the ByteBuffer averageMix, using the native non-average
     * mode.
     */
    public boolean nonAverageMix(ByteBuffer a, ByteBuffer b, ByteBuffer out, int len) {
        if (mHandle == 0) return false;
        if (out.remaining() < len) return false;
        if ((a.limit() < len) || (b.limit() < len)) return false;
        native_nonAverageMixByByteBuffer(mHandle, a, b, out, len);
        ((Buffer) a).position(a.position() + len);
        ((Buffer) b).position(b.position() + len);
        ((Buffer) out).position(out.position() + len);
        return true;
    }

    /**
     * Same checks and position advance as the ByteBuffer averageMix, using the native direct-add
     * mode.
     */
    public boolean directAddMix(ByteBuffer a, ByteBuffer b, ByteBuffer out, int len) {
        if (mHandle == 0) return false;
        if (out.remaining() < len) return false;
        if ((a.limit() < len) || (b.limit() < len)) return false;
        native_directAddMixByByteBuffer(mHandle, a, b, out, len);
        ((Buffer) a).position(a.position() + len);
        ((Buffer) b).position(b.position() + len);
        ((Buffer) out).position(out.position() + len);
        return true;
    }

    private native long native_create();
    private native void native_delete(long handle);
    public native void native_averageMix(long handle, float[] a, float[] b, float[] out, int len);
    public native void native_nonAverageMix(long handle, float[] a, float[] b, float[] out, int len);
    private native void native_directAddMix(long handle, float[] a, float[] b, float[] out, int len);
    public native void native_averageMixByByteBuffer(long handle, ByteBuffer a, ByteBuffer b, ByteBuffer out, int len);
    public native void native_nonAverageMixByByteBuffer(long handle, ByteBuffer a, ByteBuffer b, ByteBuffer out, int len);
    private native void native_directAddMixByByteBuffer(long handle, ByteBuffer a, ByteBuffer b, ByteBuffer out, int len);
}
