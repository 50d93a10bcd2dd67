/*
 * Wraps a native instance that reads samples from an input buffer and writes results into a
 * separate output buffer at a given position, with pitch set in whole semitones and tempo as a
 * double. The handle is created lazily: prepare makes it on first use and reconfigures it with
 * channel count, sample rate and a float flag on every call. clear, flush and the setters return
 * false without a handle, and release frees it, after which prepare creates a new one.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import format.AudioFormat;

// Pitch and tempo shifter
public class AudioCapo implements Tag {
    /**
     * Zero until the first prepare and again after release.
     */
    private long mHandle;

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

    public boolean clear() {
        if (mHandle == 0) {
            return false;
        }
        native_clear(mHandle);
        // native_clear reports nothing, so true only means a handle existed.
        return true;
    }

    public boolean flush() {
        if (mHandle == 0) {
            return false;
        }
        native_flush(mHandle);
        return true;
    }

    public boolean prepare(AudioFormat format, boolean isFloat) {
        // An existing handle is reused, so repeated prepare calls reconfigure one instance rather
        // than creating another.
        if (mHandle == 0) {
            mHandle = native_create();
        }
        // Checked again because native_create itself can return zero.
        if (mHandle == 0) {
            return false;
        }
        // A native status of 0 means success and any other code becomes false. isFloat comes from
        // the caller, not from format.sampleFormat.
        return native_prepare(mHandle, format.channelCount, format.sampleRate, isFloat) == 0;
    }

    public int process(ByteBuffer input, int length, ByteBuffer output, int position) {
        if (mHandle == 0) {
            return -1;
        }
        // The native result is returned unchanged, and -1 from Java itself means only that there
        // is no handle.
        return native_process(mHandle, input, length, output, position);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // Clearing in finally lets a later prepare create a fresh instance even if release threw.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public boolean setPitchSemitones(int pitch) {
        if (mHandle == 0) {
            return false;
        }
        return native_setPitchSemitones(mHandle, pitch);
    }

    public boolean setTempo(double tempo) {
        if (mHandle == 0) {
            return false;
        }
        return native_setTempo(mHandle, tempo);
    }

    private native void native_clear(long handle);
    private native long native_create();
    private native void native_flush(long handle);
    private native int native_prepare(long handle, int channelCount, int sampleRate, boolean isFloat);
    private native int native_process(long handle, ByteBuffer input, int length, ByteBuffer output, int position);
    private native void native_release(long handle);
    private native boolean native_setPitchSemitones(long handle, int pitch);
    private native boolean native_setTempo(long handle, double tempo);
}
