/*
 * Wraps a native delay-estimation object that is reached through the handle from native_create.
 * The constructor creates the handle, and init configures it with an input and an output format.
 * process feeds buffers to it, getDelayPeriod reads the averaged delay, and reset, flush and
 * release act on the same handle. Once release has run, or if creation returned zero, every public
 * method does nothing or returns a neutral value: false, or a zero TimeStamp.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import audio.timing.TimeStamp;

import format.AudioFormat;

public class DelayEstimator implements Tag {

    static {
        // Decode the obfuscated name before handing it to the dispatcher
        char[] name = new char[14];
        // Builds the 14-character name once, at class initialization. Characters in the 33–127
        // range go through DB.hW; a negative result is raised by 94 and then offset by 33. Any
        // other character is copied unchanged.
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
     * Native handle; zero means it was never created or has been released, and each method checks
     * it before calling native code.
     */
    private long mHandle;

    /**
     * native_create may return 0; the instance then stays inert instead of throwing.
     */
    public DelayEstimator() {
        mHandle = native_create();
    }

    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    public TimeStamp getDelayPeriod() {
        // A released estimator reports a zero delay rather than throwing.
        if (mHandle == 0) {
            return new TimeStamp(0);
        }
        return TimeStamp.fromSeconds(native_getAverageDelayTimeMs(mHandle));
    }

    /**
     * Sample size is passed in bits: bytesPerSample() << 3 turns 2 bytes into 16 and 4 into 32.
     * The float flag is true only for PCM_FLOAT.
     */
    public boolean init(AudioFormat inputFormat, AudioFormat outputFormat) {
        if (mHandle == 0) {
            return false;
        }
        return native_init(mHandle,
                inputFormat.sampleRate, inputFormat.sampleFormat.bytesPerSample() << 3, inputFormat.channelCount, inputFormat.sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT,
                outputFormat.sampleRate, outputFormat.sampleFormat.bytesPerSample() << 3, outputFormat.channelCount, outputFormat.sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT);
    }

    public void process(ByteBuffer input, ByteBuffer output) {
        if (mHandle == 0) {
            return;
        }

        // A null buffer is passed with length 0; otherwise the length is the buffer's limit, so
        // its position is not taken into account here.
        native_process(mHandle, input, input == null ? 0 : input.limit(), output, output == null ? 0 : output.limit());
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }

        // Clearing the handle in finally makes later calls return early even if the native release
        // throws, so this object cannot hand the same handle to native release twice.
        try {
            native_release(mHandle);
        }
        finally {
            mHandle = 0;
        }
    }

    public void reset() {
        if (mHandle == 0) {
            return;
        }
        native_reset(mHandle);
    }

    private native long native_create();

    private native boolean native_init(long handle,
                                       int inputSampleRate, int inputSampleSize, int inputChannelCount, boolean floatInput,
                                       int outputSampleRate, int outputSampleSize, int outputChannelCount, boolean floatOutput);

    private native void native_process(long handle, ByteBuffer input, int inputLength, ByteBuffer output, int outputLength);

    private native int native_getAverageDelayTimeMs(long handle);

    private native void native_reset(long handle);

    private native void native_flush(long handle);

    private native void native_release(long handle);
}
