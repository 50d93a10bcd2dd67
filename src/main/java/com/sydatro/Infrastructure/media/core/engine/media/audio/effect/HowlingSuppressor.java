/*
 * Wraps a native howling-suppression instance behind a long handle: the constructor creates it,
 * prepare passes the stream format and the Config tuning values to the native side, process hands
 * it PCM buffers, and flush and release act on the same handle. Every public method first checks
 * the handle against 0, so after release, or if native creation yielded 0, calls do nothing or
 * return -1 or false. Config is read only inside prepare, so changing its fields later takes
 * effect only at the next prepare.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public class HowlingSuppressor implements Tag {
    /**
     * Native instance pointer; 0 means there is no instance, and every public method treats that
     * as the not-ready state.
     */
    private long mHandle;
    private final Config mConfig;

    static {
        // Shifts the printable characters back before handing them to the dispatcher
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int ch = "oels}eevcqg|qi".charAt(i);
            // Characters outside 33..127 are copied through unchanged.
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

    public HowlingSuppressor(Config config) {
        mHandle = native_create();
        this.mConfig = config;
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public boolean prepare(AudioFormat format) {
        if (mHandle == 0) {
            return false;
        }

        boolean isFloat = format.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT);

        // Bit depth is bytesPerSample shifted left by 3, that is times 8: a 2-byte sample gives 16
        // and a 4-byte sample gives 32.
        return native_init(mHandle,
                format.sampleRate,
                format.sampleFormat.bytesPerSample() << 3,
                format.channelCount,
                isFloat,
                mConfig.gain,
                mConfig.attack,
                mConfig.release,
                mConfig.lookahead,
                mConfig.hangover);
    }

    public int process(ByteBuffer input, long pts) {
        if (mHandle == 0) {
            return -1;
        }

        // The buffer and pts go to the native float entry point, and its result is returned
        // unchanged.
        return native_processFloat(mHandle, input, pts);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }

        try {
            native_release(mHandle);
        } finally {
            // Zeroing in finally drops the handle even if the native release throws, so a second
            // release returns early instead of passing the same handle again.
            mHandle = 0;
        }
    }


    private native long native_create();

    private native void native_release(long handle);

    private native void native_flush(long handle);

    private native boolean native_init(long handle,
                                       int sampleRate,
                                       int bitPerSample,
                                       int channels,
                                       boolean isFloat,
                                       float gain,
                                       float attack,
                                       float release,
                                       int lookahead,
                                       int hangover);

    private native int native_processFloat(long handle, ByteBuffer input, long pts);

    public static final class Config implements Tag {
        public float gain;
        public float attack;
        public float release;
        public int lookahead;
        public int hangover;
    }

}
