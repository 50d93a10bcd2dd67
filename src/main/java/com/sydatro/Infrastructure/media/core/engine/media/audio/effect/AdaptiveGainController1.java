/*
 * Drives a native gain-control instance. The constructor creates the handle and stores a Config,
 * init combines the stream's AudioFormat with that Config to set the instance up, and process
 * applies it to a position..limit range of a buffer. The sample type recorded by init chooses the
 * float or 16-bit native path on each process call, so init must run first. setPriori and
 * setTargetGain adjust the live instance, and after release each method returns its failure value.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import android.util.Pair;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import format.AudioFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AdaptiveGainController1 implements Tag {
    /**
     * Only the reference is stored and its fields are read at each init, so field changes made
     * after construction apply on the next init.
     */
    private final Config mConfig;
    private long mHandle = 0;
    /**
     * Written by init and read by process. It stays false before init, which sends process down
     * the 16-bit path.
     */
    private boolean mIsFloat = false;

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

    public AdaptiveGainController1(Config config) {
        // A zero result is kept as is, and each method checks for it instead of the constructor
        // throwing.
        mHandle = native_create();
        mConfig = config;
    }

    /**
     * Plain mutable settings passed field by field to native_init, with no range checks in Java.
     */
    public static final class Config implements Tag {
        public boolean enabled;
        public int channelCount;
        public int sampleRate;
        public int windowSize;
        public int attackTime;
        public int releaseTime;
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
        // The bit depth is bytes per sample shifted left by 3, i.e. times 8, so 2 bytes per sample
        // gives 16.
        return native_init(mHandle,
                format.channelCount, (format.sampleFormat.bytesPerSample() << 3), format.sampleRate, mIsFloat,
                mConfig.channelCount, mConfig.sampleRate, mConfig.windowSize, mConfig.enabled, mConfig.attackTime, mConfig.releaseTime);
    }

    public int process(ByteBuffer buffer, int position, int limit, long timeUs) {
        if (mHandle == 0) {
            return -1;
        }
        if (mIsFloat) {
            return native_processFloat(mHandle, buffer, position, limit, timeUs);
        }
        return native_processInt16(mHandle, buffer, position, limit, timeUs);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public boolean setPriori(List<Pair<Integer, Integer>> led) {
        if (mHandle == 0) {
            return false;
        }
        // A null list returns false instead of reaching native code.
        if (led == null) {
            return false;
        }
        // The list is copied into a new ArrayList to match the native parameter type, so later
        // structural changes to the caller's list do not affect it.
        native_setPriori(mHandle, new ArrayList<>(led));
        return true;
    }

    public boolean setTargetGain(int value) {
        if (mHandle == 0) {
            return false;
        }
        // Returns the native result unchanged, and false also covers the missing-handle case.
        return native_setTargetGain(mHandle, value);
    }

    private native long native_create();
    private native void native_flush(long handle);
    private native boolean native_init(long handle,
                                       int channelCount, int bitDepth, int sampleRate, boolean isFloat,
                                       int channelCount1, int sampleRate1, int windowSize, boolean enabled, int attackTime, int releaseTime);
    private native int native_processFloat(long handle, ByteBuffer buffer, int position, int limit, long timeUs);
    private native int native_processInt16(long handle, ByteBuffer buffer, int position, int limit, long timeUs);
    private native void native_release(long handle);
    private native void native_setPriori(long handle, ArrayList<Pair<Integer, Integer>> table);
    private native boolean native_setTargetGain(long handle, int target);
}
