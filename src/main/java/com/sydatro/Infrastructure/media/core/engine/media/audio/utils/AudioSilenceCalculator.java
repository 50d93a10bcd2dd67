/*
 * Counts silent and total samples in PCM audio through a native object. prepare creates the object
 * for a sample format and rate, putData feeds it bytes, the two getters read the counts, and reset
 * and release act on the same handle. The constructor creates nothing, so prepare must come first;
 * until then putData returns false and the getters return -1.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import loader.NativeLoader;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import java.nio.ByteBuffer;

import app.tagging.Tag;

public class AudioSilenceCalculator implements Tag {
    private long mHandle;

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

    public AudioSilenceCalculator() {
    }

    public boolean prepare(AudioFormat format) {
        // Calling prepare again frees the earlier native object before the handle is replaced.
        // Only PCM_FLOAT is passed as float.
        if (mHandle != 0) {
            native_release(mHandle);
        }
        mHandle = native_create(format.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT), format.sampleRate);
        return mHandle != 0;
    }

    public boolean putData(ByteBuffer buf, int len) {
        if (mHandle == 0) return false;
        native_putData(mHandle, buf, len);
        return true;
    }

    public long getSilenceSamples() {
        if (mHandle == 0) return -1;
        return native_getSilenceSamples(mHandle);
    }

    public long getTotalSamples() {
        if (mHandle == 0) return -1;
        return native_getTotalSamples(mHandle);
    }

    public void reset() {
        if (mHandle == 0) return;
        native_reset(mHandle);
    }

    public void release() {
        // The handle is set to 0 in the finally block, so later calls fall back to their
        // not-prepared results even if native_release throws.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_create(boolean isFloat, int sampleRate);
    private native void native_putData(long handle, ByteBuffer buf, int len);
    private native long native_getSilenceSamples(long handle);
    private native long native_getTotalSamples(long handle);
    private native void native_reset(long handle);
    private native void native_release(long handle);
}
