/*
 * Measures the level of PCM audio through a native object. prepare creates the object for a
 * format, putData feeds it bytes, calculateRMS and getMaxValue read results, and release frees it.
 * The constructor creates nothing, so prepare must run first; until then putData does nothing and
 * both getters return -1.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import loader.NativeLoader;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import java.nio.ByteBuffer;

import app.tagging.Tag;

public class AudioPowerCalculator implements Tag {
    private long mHandle;

    // Decode the obfuscated name and hand it to the native loader
    static {
        // Runs at class load and passes the 14 characters computed from the literal to
        // NativeLoader before any native method here is used.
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

    public AudioPowerCalculator() {
    }

    /**
     * Calling prepare again frees the earlier native object before creating a new one. Only
     * PCM_FLOAT is passed as float; every other sample format counts as not float.
     */
    public boolean prepare(AudioFormat format) {
        if (mHandle != 0) {
            native_release(mHandle);
        }
        mHandle = native_create(format.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT), format.sampleRate);
        return mHandle != 0;
    }

    public void putData(ByteBuffer buf, int len) {
        if (mHandle == 0) return;
        native_putData(mHandle, buf, len);
    }

    public float calculateRMS() {
        if (mHandle == 0) return -1;
        return native_calculateRMS(mHandle);
    }

    public float getMaxValue() {
        if (mHandle == 0) return -1;
        return native_getMaxValue(mHandle);
    }

    public void release() {
        if (mHandle == 0) return;
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_create(boolean isFloat, int sampleRate);
    private native void native_putData(long handle, ByteBuffer buf, int len);
    private native float native_calculateRMS(long handle);
    private native void native_clear(long handle);
    private native void native_release(long handle);
    private native float native_getMaxValue(long handle);
}
