/*
 * Feeds audio buffers to a native object and reads back an int array of values from it. The handle
 * is created when the instance is constructed and zeroed by release. init passes the format's
 * sample rate, bits per sample, channel count and whether the samples are float. process, flush,
 * clear and the value query all act on that same handle. flush, init, process and release check
 * the handle for 0 first, but GetPowerCountValues and clear do not, so after release they pass 0
 * to the native side.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import format.AudioFormat;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public class AudioFrequencyMaxPowerCounter implements Tag {

    static {
        // Shift-decodes the embedded name before passing it on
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
        LogDispatcher.load(chars);
    }

    /**
     * 0 means that no native object is held, either because creation returned 0 or because release
     * has run.
     */
    private long mHandle = native_create();

    private native void native_clear(long handle);

    private native long native_create();

    private native void native_flush(long handle);

    private native int[] native_getPowerValues(long handle);

    private native boolean native_init(long handle, int sampleRate, int sampleSize, int channelCount, boolean useFloat);

    private native int native_processFloat(long handle, ByteBuffer buffer, long sampleCount);

    private native void native_release(long handle);

    /**
     * There is no handle check here, so the returned array comes from whatever the native side
     * does with the current handle, including 0.
     */
    public int[] GetPowerCountValues() {
        return native_getPowerValues(this.mHandle);
    }

    public void clear() {
        // Like GetPowerCountValues, this calls native code without checking for a released handle.
        native_clear(this.mHandle);
    }

    public void flush() {
        long handle = this.mHandle;
        if (handle == 0) {
            return;
        }
        native_flush(handle);
    }

    public boolean init(AudioFormat audioFormat) {
        if (this.mHandle == 0) {
            return false;
        }
        // Bits per sample come from the shift, for example 4 bytes gives 32; the float flag is
        // true only for PCM_FLOAT, so every other format is described as integer samples.
        return native_init(this.mHandle, audioFormat.sampleRate, audioFormat.sampleFormat.bytesPerSample() << 3, audioFormat.channelCount, audioFormat.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT));
    }

    public int process(ByteBuffer floatBuffer, long sampleCount) {
        long handle = this.mHandle;
        if (handle == 0) {
            // -1 signals a released or never-created handle; any other value is the native result
            // passed through unchanged.
            return -1;
        }
        return native_processFloat(handle, floatBuffer, sampleCount);
    }

    public void release() {
        long handle = this.mHandle;
        if (handle == 0) {
            return;
        }
        // The handle is zeroed even if native_release throws, so later calls to the guarded
        // methods become no-ops.
        try {
            native_release(handle);
        } finally {
            this.mHandle = 0;
        }
    }
}
