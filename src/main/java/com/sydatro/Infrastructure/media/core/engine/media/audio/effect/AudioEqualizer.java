/*
 * Runs a native per-frequency gain instance created during construction. init passes channel
 * count, bit depth, sample rate and a float flag, setParameters loads paired frequency and gain
 * arrays, and process sends each buffer with its timestamp through the native float entry.
 * getFrequencies reads the frequencies back from native code. After release, each call returns its
 * empty or failure value.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import format.AudioFormat;

public class AudioEqualizer implements Tag {
    private long mHandle = native_create();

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

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public float[] getFrequencies() {
        if (mHandle == 0) {
            // An empty array, not null, stands for no instance, so callers can iterate without a
            // null check.
            return new float[0];
        }
        return native_getFrequencies(mHandle);
    }

    public boolean init(AudioFormat format) {
        if (mHandle == 0) {
            return false;
        }
        // The bit depth is bytes per sample shifted left by 3, so 4 bytes per sample gives 32.
        return native_init(mHandle, format.channelCount, format.sampleFormat.bytesPerSample() << 3,
                format.sampleRate, format.sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT);
    }

    public int process(ByteBuffer buffer, long timeUs) {
        if (mHandle == 0) {
            return -1;
        }
        // Whatever format init received, process goes through the float native entry.
        return native_processFloat(mHandle, buffer, timeUs);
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

    public boolean setParameters(int[] frequencies, int[] gains) {
        if (mHandle == 0) {
            return false;
        }
        // Lengths must match. For example, 10 frequencies against 9 gains returns false without
        // calling native code, and a null array throws NullPointerException here.
        if (frequencies.length != gains.length) {
            return false;
        }
        native_setParameters(mHandle, frequencies, gains);
        // The native boolean is discarded, so true only means the call was made.
        return true;
    }

    private native long native_create();
    private native void native_flush(long handle);
    private native float[] native_getFrequencies(long handle);
    private native boolean native_init(long handle, int channelCount, int bitDepth, int sampleRate, boolean isFloat);
    private native int native_processFloat(long handle, ByteBuffer buffer, long timeUs);
    private native void native_release(long handle);
    private native boolean native_setParameters(long handle, int[] frequencies, int[] gains);
}
