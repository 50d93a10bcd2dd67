/*
 * Runs a native processing instance on whole buffers. The handle is created by the field
 * initializer whenever an object is built. init sends the format together with a level, two
 * switches, an int table and a progress value, and process gives native code each buffer with its
 * timestamp. After release, or if creation returned zero, init returns false, process returns -1,
 * and flush and release do nothing.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.effect;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import format.AudioFormat;

public class AudioBeautifier implements Tag {
    /**
     * Created during construction, so each instance holds native state until release is called.
     */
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

    public boolean init(AudioFormat format, float level, boolean smartThrottle, boolean peakSuppression,
                        int[] keySignatureTable, int progress) {
        if (mHandle == 0) {
            return false;
        }

        // The bit depth is bytes per sample times 8 through the shift by 3. The int table goes to
        // native code with no length or null check in Java.
        return native_init(mHandle, format.channelCount, format.sampleFormat.bytesPerSample() << 3, format.sampleRate,
                format.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT), level, smartThrottle, peakSuppression,
                keySignatureTable, progress);
    }

    public int process(ByteBuffer buffer, long timeUs) {
        if (mHandle == 0) {
            return -1;
        }
        // Only the buffer object and timestamp are passed, with no offsets, and the native result
        // is returned as is.
        return native_process(mHandle, buffer, timeUs);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block clears the handle even when native release throws.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_create();
    private native void native_flush(long handle);
    private native boolean native_init(long handle, int channelCount, int bitDepth, int sampleRate, boolean isFloat, float level,
                                       boolean smartThrottle, boolean peakSuppression,
                                       int[] keySignatureTable, int progress);
    private native int native_process(long handle, ByteBuffer buffer, long timeUs);
    private native void native_release(long handle);
}
