/*
 * Wraps a native effect instance created for a channel count, which reads from an input buffer and
 * writes into a separate output buffer at a given position. prepare creates the handle only from
 * zero, six setters each forward one float or int parameter, and release frees the instance. Every
 * setter and process checks the handle first, so values can only be applied between prepare and
 * release.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import format.AudioFormat;

public class AudioReverberator implements Tag {
    /**
     * Zero before prepare and after release, and nonzero only while a native instance exists.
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

    public boolean prepare(AudioFormat format) {
        // A second prepare without release returns false and keeps the old instance, so changing
        // channel count needs release first.
        if (mHandle != 0) {
            return false;
        }
        // Only the channel count reaches native code here, and no sample rate or sample format is
        // passed.
        mHandle = native_create(format.channelCount);
        return mHandle != 0;
    }

    public int process(ByteBuffer input, int length, ByteBuffer output, int position) {
        if (mHandle == 0) {
            return -1;
        }
        // Returns the native result unchanged, and -1 from Java means only that there is no
        // handle.
        return native_process(mHandle, input, length, output, position);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block resets the handle even if native release throws, which allows a later
        // prepare.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public boolean setDamping(float value) {
        if (mHandle == 0) {
            return false;
        }
        // Each setter returns false before prepare and otherwise returns the native result.
        return native_setDamping(mHandle, value);
    }

    public boolean setDry(float value) {
        if (mHandle == 0) {
            return false;
        }
        return native_setDry(mHandle, value);
    }

    /**
     * The native parameter name gives the unit as milliseconds.
     */
    public boolean setPreDelay(int value) {
        if (mHandle == 0) {
            return false;
        }
        return native_setPreDelay(mHandle, value);
    }

    public boolean setRoomSize(float value) {
        if (mHandle == 0) {
            return false;
        }
        return native_setRoomSize(mHandle, value);
    }

    /**
     * The native parameter for this value is named as a gain on the effect signal.
     */
    public boolean setWet(float value) {
        if (mHandle == 0) {
            return false;
        }
        return native_setWet(mHandle, value);
    }

    public boolean setWidth(float value) {
        if (mHandle == 0) {
            return false;
        }
        return native_setWidth(mHandle, value);
    }

    private native long native_create(int channelCount);
    private native int native_process(long handle, ByteBuffer input, int length, ByteBuffer output, int position);
    private native void native_release(long handle);
    private native boolean native_setDamping(long handle, float damping);
    private native boolean native_setDry(long handle, float dryInGain);
    private native boolean native_setPreDelay(long handle, int preDelayInMs);
    private native boolean native_setRoomSize(long handle, float roomSize);
    private native boolean native_setWet(long handle, float effectInGain);
    private native boolean native_setWidth(long handle, float width);
}
