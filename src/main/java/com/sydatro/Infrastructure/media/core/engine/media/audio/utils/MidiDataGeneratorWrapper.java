/*
 * Wraps a native generator that takes an input byte stream and fills a MIDI output buffer and an
 * audio output buffer. init creates the native object for a given output format, process runs it,
 * and release frees it. process returns -1 until init has produced a non-zero handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import format.AudioFormat;

public class MidiDataGeneratorWrapper implements Tag {
    private long mHandle;

    static {
        // Decode the obfuscated name before handing it to the dispatcher
        char[] name = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "oels}eevcqg|qi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            name[i] = (char) c;
        }
        LogDispatcher.dispatch(name);
    }

    /**
     * The native argument order here is rate, channel count, then sample size in bits
     * (bytesPerSample() << 3, so 2 bytes become 16). This differs from the order in
     * DelayEstimator.init.
     */
    public boolean init(AudioFormat outputFormat) {
        mHandle = native_init(
                outputFormat.sampleRate, outputFormat.channelCount, outputFormat.sampleFormat.bytesPerSample() << 3, outputFormat.sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT
        );
        return mHandle != 0;
    }

    public int process(ByteBuffer inputStream, ByteBuffer outputMidiStream, ByteBuffer outputStream) {
        if (mHandle == 0) {
            return -1;
        }
        // inputStream must be non-null, because its limit() is read here; the two output buffers
        // go to native code without lengths.
        return native_process(mHandle, inputStream, inputStream.limit(), outputMidiStream, outputStream);
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }

        // The handle is cleared in finally, so later calls return early even if the native release
        // throws.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_init(
            int outputSampleRate, int outputChannelCount, int outputSampleSize, boolean floatOutput
    );
    private native int native_process(long handle, ByteBuffer inputStream, int inputSize, ByteBuffer outputMidiStream, ByteBuffer outputStream);
    private native void native_release(long handle);
}
