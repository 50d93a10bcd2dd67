/*
 * Converts interleaved mono or stereo PCM between sample rates through a native resampler. init
 * validates the parameters, creates the native object and stores the channel count and both rates.
 * The two process methods turn byte counts into sample counts, reject output that might not fit,
 * and pass per-channel frame counts to native code. reset and release act on the same handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import loader.NativeLoader;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public class AudioResampler implements Tag {
    private long mHandle;
    private int mChannels;
    private int mInputSampleRate;
    private int mOutputSampleRate;

    // Decode the obfuscated name and hand it to the native loader
    static {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int charAt = "oels}eevcqg|qi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        NativeLoader.load(chars);
    }

    public AudioResampler() {
    }

    public boolean init(int channels, int inputSampleRate, int outputSampleRate) {
        // Only 1 or 2 channels and positive rates are accepted. The fields change only when
        // native_init returns a non-zero handle, so a failed init leaves any earlier setup in
        // place.
        if (channels <= 0 || channels > 2) return false;
        if (inputSampleRate <= 0) return false;
        if (outputSampleRate <= 0) return false;
        long handle = native_init(channels, inputSampleRate, outputSampleRate);
        if (handle == 0) return false;
        mChannels = channels;
        mInputSampleRate = inputSampleRate;
        mOutputSampleRate = outputSampleRate;
        mHandle = handle;
        return true;
    }

    public int processInt16(ByteBuffer inBuffer, ByteBuffer outBuffer) {
        // The input count comes from the limit, while the output count comes from the whole
        // capacity whatever the current position or limit.
        final int inSamples = inBuffer.limit() >> 1; // [byte limit -> sample limit]
        final int outSamples = outBuffer.capacity() >> 1; // [byte capcity -> sample capcity]
        // For example, 1024 bytes of 16-bit input is 512 samples, and converting from 44100 to
        // 48000 Hz gives 512 * 48000 / 44100 = 557 samples. The output buffer therefore needs at
        // least 1114 bytes, or -1 is returned.
        final int calcOutputSamples = (inSamples * mOutputSampleRate / mInputSampleRate);
        if (calcOutputSamples > outSamples) return -1;

        // Native code counts frames, so both counts are divided by the channel count (512 stereo
        // samples become 256 frames). A non-negative result is multiplied back into interleaved
        // samples, and a negative one is returned as is.
        final int ret = native_processInt16(
                mHandle,
                inBuffer, inSamples / mChannels,
                outBuffer, outSamples / mChannels
        );
        if (ret < 0) return ret;
        return ret * mChannels;
    }

    /**
     * Same as processInt16 but with 4-byte float samples, and it returns -1 when there is no
     * handle.
     */
    public int processFloat(ByteBuffer inBuffer, ByteBuffer outBuffer) {
        if (mHandle == 0) return -1;
        final int inSamples = inBuffer.limit() >> 2; // [byte limit -> sample limit]
        final int outSamples = outBuffer.capacity() >> 2; // [byte capcity -> sample capcity]
        final int calcOutputSamples = (inSamples * mOutputSampleRate / mInputSampleRate);
        if (calcOutputSamples > outSamples) return -1;

        final int ret = native_processFloat(
                mHandle,
                inBuffer, inSamples / mChannels,
                outBuffer, outSamples / mChannels
        );
        if (ret < 0) return ret;
        return ret * mChannels;
    }

    public boolean reset() {
        if (mHandle == 0) return false;
        final int ret = native_reset(mHandle);
        return ret >= 0;
    }

    public void release() {
        if (mHandle == 0) return;
        try {
            native_deinit(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_init(int channels, int inputSampleRate, int outputSampleRate);
    private native int native_processInt16(long handle, ByteBuffer inBuf, int inSamples, ByteBuffer outBuf, int outSamples);
    private native int native_processFloat(long handle, ByteBuffer inBuf, int inSamples, ByteBuffer outBuf, int outSamples);
    private native int native_reset(long handle);
    private native void native_deinit(long handle);
}
