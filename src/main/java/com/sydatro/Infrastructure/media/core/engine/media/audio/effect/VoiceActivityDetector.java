/*
 * Detects voice activity with a native analyser: prepare lazily creates the native instance and
 * configures it from the sample rate and channel count, analyse returns the native float result
 * for each buffer, and release drops the instance. prepare returns true at once when an instance
 * already exists, so the first format stays in effect until release resets the handle to 0 and the
 * next prepare builds a fresh one.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public class VoiceActivityDetector implements Tag {
    private long mHandle;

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

    public float analyse(ByteBuffer buffer, int readCount) {
        if (mHandle == 0) {
            // -1 signals that prepare has not produced an instance, so callers must tell it apart
            // from a native result.
            return -1;
        }

        return native_analyse(mHandle, buffer, readCount);
    }

    public boolean prepare(AudioFormat format) {
        if (mHandle != 0) {
            return true;
        }

        mHandle = native_create();
        if (mHandle == 0) {
            return false;
        }

        return native_prepare(mHandle, format.sampleRate, format.channelCount);
    }

    public void release() {
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }


    private native long native_create();

    private native void native_release(long handle);

    private native boolean native_prepare(long handle, int sampleRate, int channels);

    private native float native_analyse(long handle, ByteBuffer buffer, int readCount);

}
