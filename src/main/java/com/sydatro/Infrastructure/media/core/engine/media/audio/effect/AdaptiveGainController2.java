/*
 * Holds a native gain-control handle created in the constructor, with flush, process and release
 * each guarded by a zero check on it. init records whether the format's samples are float, and
 * process uses that flag to pick the float or 16-bit native entry, passing the buffer with a
 * position and limit. release frees the handle and resets it to zero, after which process returns
 * -1 and the others do nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import format.AudioFormat;

import java.nio.ByteBuffer;

public class AdaptiveGainController2 implements Tag {
    /**
     * Zero marks no native instance. It is set once in the constructor and cleared only by
     * release.
     */
    private long mHandle;
    /**
     * Defaults to false, so process takes the 16-bit path until init sets it.
     */
    private boolean mIsFloat = false;
    private Config mConfig;

    // Decodes the obfuscated name and hands it to the dispatcher when the class loads
    static {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "oels}eevcqg|qi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        LogDispatcher.dispatch(chars);
    }

    public AdaptiveGainController2(Config config) {
        // A failed creation leaves the handle at zero without raising an exception.
        mHandle = native_create();
    }

    public static final class Config implements Tag {
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public boolean init(AudioFormat format) {
        if (mHandle == 0) {
            return false;
        }

        mIsFloat = format.sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT;
        format.sampleFormat.bytesPerSample();

        // The configuration is never set, so initialization always fails here
        throw new NullPointerException();
    }

    public int process(ByteBuffer buffer, int position, int limit, long timeUs) {
        if (mHandle == 0) {
            return -1;
        }
        // timeUs is accepted but passed to neither native entry.
        if (mIsFloat) {
            return native_processFloat(mHandle, buffer, position, limit);
        }
        return native_processInt16(mHandle, buffer, position, limit);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block resets the handle even if native release throws.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public boolean setTargetGain(int value) {
        return false;
    }

    private native long native_create();
    private native void native_flush(long handle);
    private native boolean native_init(long handle, int channelCount, int bitDepth, int sampleRate, boolean isFloat,
                                       boolean enabled, float targetLevel, float attackTime, float releaseTime,
                                       int windowSize, float maxGain, float minGain, float noiseFloor);
    private native int native_processFloat(long handle, ByteBuffer buffer, int position, int limit);
    private native int native_processInt16(long handle, ByteBuffer buffer, int position, int limit);
    private native void native_release(long handle);
}
