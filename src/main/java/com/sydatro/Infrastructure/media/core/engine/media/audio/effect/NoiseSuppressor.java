/*
 * Runs native noise suppression on 16-bit or float PCM through a long handle that is created
 * inside prepare rather than in the constructor. prepare rejects other sample formats, creates the
 * native instance, remembers the sample format and then configures the instance with sample rate,
 * bit depth, channels and the Config level. process later uses that remembered format to pick the
 * 16-bit or the float native path. flush, process and release do nothing useful until prepare has
 * produced a nonzero handle, and release sets it back to 0.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public class NoiseSuppressor implements Tag {
    private long mHandle = 0;
    /**
     * Sample format fixed by prepare; process dispatches on it, so it only ever holds one of the
     * two formats prepare accepts.
     */
    private AudioFormat.SampleFormat mBitPerSample;
    private final Config mConfig;

    static {
        // Shifts the printable characters back before handing them to the dispatcher
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int ch = "oels}eevcqg|qi".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        LogDispatcher.dispatch(chars);
    }

    public NoiseSuppressor(Config config) {
        this.mConfig = config;
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public int getNoiseSuppressLevel() {
        return mConfig.level;
    }

    public boolean prepare(AudioFormat.SampleFormat sampleFormat, int sampleRate, int channels) {

        // 只支持 16bit or float 的数据格式
        if (sampleFormat != AudioFormat.SampleFormat.PCM_16_BIT && sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT) {
            // The format is rejected before any native instance is created, so the handle stays as
            // it was.
            return false;
        }
        mHandle = native_init();
        if (mHandle == 0) {
            return false;
        }
        mBitPerSample = sampleFormat;

        // Bit depth is bytesPerSample times 8, for example 2 bytes gives 16, and the isFloat flag
        // tells the native side which of the two accepted formats it gets.
        return native_prepare(mHandle, sampleRate, sampleFormat.bytesPerSample() << 3, channels, sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT, mConfig.level);
    }

    public int process(ByteBuffer buffer, int offset, int size) {
        if (mHandle == 0) {
            return -1;
        }
        if (mBitPerSample == AudioFormat.SampleFormat.PCM_16_BIT) {
            return native_processInt16(mHandle, buffer, offset, size);
        } else if (mBitPerSample == AudioFormat.SampleFormat.PCM_FLOAT) {
            return native_processFloat(mHandle, buffer, offset, size);
        }
        // Reached only if mBitPerSample is neither accepted format, which prepare rules out once
        // it has produced a nonzero handle.
        return 0;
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

    private native long native_init();

    private native void native_release(long handle);

    private native void native_flush(long handle);

    private native int native_processInt16(long handle, ByteBuffer buffer, int offset, int size);

    private native int native_processFloat(long handle, ByteBuffer buffer, int offset, int size);

    private native boolean native_prepare(long handle, int sampleRate, int bitPerSample, int channels, boolean isFloat, int level);

    public static final class Config implements Tag {
        public final int level;   // suppression level

        public Config(int level) {
            this.level = level;
        }

    }


}
