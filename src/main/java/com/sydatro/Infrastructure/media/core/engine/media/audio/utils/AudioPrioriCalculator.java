/*
 * Runs a native analysis over PCM audio and returns its results as a list of integer pairs. The
 * constructor creates the native object, and init stores the format and configures the object.
 * process feeds buffers and returns the native result, seekTo passes a position to native code,
 * and getPriori fetches the pairs. process returns -1 until init has stored a format.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import loader.NativeLoader;

import android.util.Pair;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import audio.timing.TimeStamp;

import app.tagging.Tag;

public class AudioPrioriCalculator implements Tag {
    private final static String TAG = "AudioPriori";

    private final long mHandle;
    private AudioFormat mAudioFormat;
    /**
     * Cached by init so process does not compare sample formats on every call.
     */
    private boolean mIsFloat;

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

    public AudioPrioriCalculator() {
        mHandle = native_create();
    }

    public boolean init(AudioFormat format) {
        if (mHandle == 0) return false;
        mAudioFormat = format;
        mIsFloat = AudioFormat.SampleFormat.PCM_FLOAT.equals(format.sampleFormat);
        return native_init(mHandle, format.sampleRate, format.channelCount, format.sampleFormat.bytesPerSample(), mIsFloat);
    }

    public long process(ByteBuffer buf, long size) {
        if (mHandle == 0) return -1;
        if (mAudioFormat == null) return -1;
        // Converts a byte count to per-channel samples: 4096 bytes of stereo 16-bit audio gives
        // 4096 / 2 / 2 = 1024, and integer division drops any partial frame.
        long samples = (size / mAudioFormat.channelCount / mAudioFormat.sampleFormat.bytesPerSample());
        ((Buffer) buf).rewind();
        // The buffer is rewound before this call so native code reads it from the start, and
        // rewound again afterwards so the caller gets it back at position 0.
        long lastTs = native_process(mHandle, buf, samples, mAudioFormat.sampleFormat.bytesPerSample(), mIsFloat);
        ((Buffer) buf).rewind();
        return lastTs;
    }

    public void seekTo(TimeStamp ts) {
        if (mHandle == 0) return;
        native_seekTo(mHandle, ts.toSeconds());
    }

    public ArrayList<Pair<Integer, Integer>> getPriori() {
        if (mHandle == 0) return null;
        return native_getPriori(mHandle);
    }

    public void release() {
        if (mHandle != 0) native_destroy(mHandle);
    }

    // Native
    private native long native_create();
    private native boolean native_init(long handle, int sampleRate, int channels, int bytesPerSample, boolean isFloat);
    private native ArrayList<Pair<Integer, Integer>> native_getPriori(long handle);
    private native long native_process(long handle, ByteBuffer buf, long samples, int bytesPerSample, boolean isFloat);
    private native void native_seekTo(long handle, long seconds);
    private native void native_destroy(long handle);
}
