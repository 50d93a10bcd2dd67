/*
 * Encodes 16-bit PCM through a native encoder held by a long handle and tracks a presentation
 * timestamp for its output. prepare creates the encoder at a fixed 128000 bit/s and, on success,
 * builds an Android MediaFormat that includes the header bytes the native side reports, which
 * getMediaFormatExternalData then returns; on failure it releases the handle. encode and
 * drainEncodedData share the timestamp logic: before each native call the timestamp is set from
 * the segment start plus the samples consumed so far, and afterwards the consumed count is read
 * back from native. flush zeroes that count, and release drops the handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.encoder;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import logging.LogDispatcher;

import android.media.MediaFormat;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import app.media6.MediaFormatHolder;

import app.tagging.Tag;

import audio.timing.TimeStamp;

import encoding.AudioEncoder;

import java.nio.ByteBuffer;

public class FdkAudioEncoder implements AudioEncoder, Tag {
    private static final String TAG = "FdkAudioEncoder";
    private static final int ENCODE_BIT_RATE = 128000;
    private static final int MAX_HEADER_SIZE = 64;
    private int mChannelCount;
    private long mSampleRate;

    private long mHandle;
    /**
     * Start of the current segment; newSegment copies the value in, so later changes to the
     * caller's object do not affect it.
     */
    private final TimeStamp mNewSegmentTime = new TimeStamp(0);
    /**
     * Single instance returned by getTimestamp and updated in place, so anyone holding it sees it
     * change on every encode or drain.
     */
    private final TimeStamp mTimestamp = new TimeStamp(0);
    /**
     * Count of interleaved samples the native encoder has consumed, read back after each call and
     * used for the next timestamp.
     */
    private long mConsumedSamplesCount = 0;
    private final MediaFormatHolder mMediaFormatExternalPackage = new MediaFormatHolder();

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

    private void updateTimestamp() {
        mTimestamp.value = mNewSegmentTime.value;
        // Nanoseconds since the segment start: at 48000 Hz stereo with 96000 consumed samples,
        // 96000 * 1e9 / (48000 * 2) = 1e9 ns, one second. The count comes from the previous native
        // call, so the stamp marks where this call's data begins.
        long d = mConsumedSamplesCount * 1000000000L / (mSampleRate * mChannelCount);
        mTimestamp.value = d + mTimestamp.value;
    }

    @Override
    public int drainEncodedData(ByteBuffer output) {
        if (mHandle == 0) {
            return -1;
        }

        // Rewinding and opening the limit to capacity lets the native side write into the whole
        // buffer, and remaining() then equals the capacity.
        output.rewind();
        output.limit(output.capacity());
        updateTimestamp();
        int res = native_drainEncodedData(mHandle, output, output.remaining());
        mConsumedSamplesCount = native_getConsumedSamplesCount(mHandle);
        if (res < 0) {
            MotionUtilsKt.logError(ReviewConfig.decodeString("JhoEyhmsIrgshiv"), ReviewConfig.decodeString("hvemr jempih> ") + res);
        }
        return res;
    }

    @Override
    public int encode(ByteBuffer input, int len, ByteBuffer output) {
        if (mHandle == 0) {
            return -1;
        }

        output.rewind();
        output.limit(output.capacity());
        updateTimestamp();
        // The input's current position is passed as the read offset, together with len.
        int res = native_encode(mHandle, input, input.position(), len, output, output.remaining());
        mConsumedSamplesCount = native_getConsumedSamplesCount(mHandle);
        if (res < 0) {
            MotionUtilsKt.logError(ReviewConfig.decodeString("JhoEyhmsIrgshiv"), ReviewConfig.decodeString("irgshi jempih> ") + res);
        }
        return res;
    }

    @Override
    public int flush() {
        if (mHandle == 0) {
            return -1;
        }

        // Resetting the count makes the next timestamp restart at the segment start.
        mConsumedSamplesCount = 0;
        return native_flush(mHandle);
    }

    @Override
    public MediaFormatHolder getMediaFormatExternalData() {
        return mMediaFormatExternalPackage;
    }

    public int getEncodeDelaySamples() {
        int res = native_getEncodeDelaySamples(mHandle);
        // Any negative native code collapses to -1.
        if (res < 0) {
            return -1;
        }
        return res;
    }

    public int getEncodeFrameLength() {
        if (mHandle == 0) {
            return 0;
        }
        return native_getEncodeFrameLength(mHandle);
    }

    @Override
    public TimeStamp getTimestamp() {
        return mTimestamp;
    }

    @Override
    public void newSegment(TimeStamp value) {
        mNewSegmentTime.value = value.value;
    }

    @Override
    public int prepare(AudioFormat format) {
        // A second prepare before release is refused and leaves the existing encoder untouched.
        if (mHandle != 0) {
            return -1;
        }

        // only support pcm_16bit
        if (format.sampleFormat != AudioFormat.SampleFormat.PCM_16_BIT) {
            return -1;
        }

        mHandle = native_create();
        mChannelCount = format.channelCount;
        mSampleRate = format.sampleRate;

        int status = native_prepare(mHandle, format.sampleRate, format.channelCount, ENCODE_BIT_RATE);
        if (status == 0) {
            MediaFormat mf = MediaFormat.createAudioFormat(
                    ReviewConfig.decodeString("eyhms3qt8e1pexq"),
                    format.sampleRate,
                    format.channelCount);
            mf.setInteger(ReviewConfig.decodeString("eeg1tvsjmpi"), 2);
            // Raw PCM bit rate, for example 44100 Hz * 2 channels * 2 bytes * 8 = 1411200.
            mf.setInteger(ReviewConfig.decodeString("fmxvexi"), format.sampleRate * format.channelCount * format.sampleFormat.bytesPerSample() * 8);
            // Up to MAX_HEADER_SIZE (64) bytes of header are read into a direct buffer, which is
            // attached only when the native call reports a positive length.
            ByteBuffer asc = ByteBuffer.allocateDirect(MAX_HEADER_SIZE);
            int ascLen = native_readHeader(mHandle, asc, asc.remaining());
            if (ascLen > 0) {
                mf.setByteBuffer(ReviewConfig.decodeString("gwh14"), asc);
            }
            mf.setInteger(ReviewConfig.decodeString("mw1ehxw"), 1);
            mf.setInteger(ReviewConfig.decodeString("tgq1irgshmrk"), 2);
            mf.setInteger(ReviewConfig.decodeString("irgshiv1hipe}"), getEncodeDelaySamples());

            mf.setInteger(ReviewConfig.decodeString("irgshiv1tehhmrk"), 0);

            mMediaFormatExternalPackage.format = mf;
        } else {
            MotionUtilsKt.logError(ReviewConfig.decodeString("JhoEyhmsIrgshiv"), ReviewConfig.decodeString("tvitevi jempih> ") + status);
            // Releasing here resets the handle to 0, so prepare can be tried again on this
            // instance.
            release();
        }

        return status;
    }


    @Override
    public int release() {
        if (mHandle == 0) {
            return -1;
        }

        try {
            int res = native_release(mHandle);
            if (res < 0) {
                MotionUtilsKt.logError(ReviewConfig.decodeString("JhoEyhmsIrgshiv"), ReviewConfig.decodeString("vipiewi jempih> ") + res);
            }
            return res;
        } finally {
            // Cleared even when the native release fails or throws, so later calls return -1
            // instead of reusing a released handle.
            mHandle = 0;
        }
    }


    private native long native_create();

    private native int native_release(long handle);

    private native int native_flush(long handle);

    private native int native_encode(long handle, ByteBuffer input, int offset, int len, ByteBuffer output, int outLen);

    private native int native_prepare(long handle, int sample, int channels, int bitRate);

    private native int native_drainEncodedData(long handle, ByteBuffer output, int outLen);

    private native int native_getEncodeFrameLength(long handle);

    private native int native_getEncodeDelaySamples(long handle);

    private native int native_getConsumedSamplesCount(long handle);

    private native int native_readHeader(long handle, ByteBuffer asc, int ascLen);

}
