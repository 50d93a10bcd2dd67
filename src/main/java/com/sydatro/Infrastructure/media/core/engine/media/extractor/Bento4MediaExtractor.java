/*
 * Adapts a native media-file reader to the SampleSource interface through a handle that prepare
 * creates. prepare opens the file, and getTrackMediaFormat turns each track's native metadata into
 * an Android MediaFormat with duration and codec-specific data. read, seek, getSampleTime,
 * getSampleFlags and getSampleDuration then walk the samples of a given track. A time offset set
 * with setOffset applies to the video track only: it is phased in 10 seconds per video frame read
 * and restarted by each video seek. The TimeStamp results are reused fields, so a caller must copy
 * a value before the next call changes it.
 */
package com.sydatro.Infrastructure.media.core.engine.media.extractor;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import logging.LogDispatcher;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import androidx.appcompat.widget.DB;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import audio.timing.TimeStamp;

import status.StatusCode2;

import status.ReaderErrors;

import media.extractor.SampleSource;

import app.tagging.Tag;

public class Bento4MediaExtractor implements SampleSource, Tag {

    /**
     * Track type codes returned by native_getTrackType; any other code yields an empty format.
     */
    private static final int TRACK_TYPE_AUDIO = 0;
    private static final int TRACK_TYPE_VIDEO = 1;

    /**
     * Native reader handle. It is zero before prepare and after release, and isExtractorReady
     * tests it.
     */
    private long mHandle;
    /**
     * mSampleTime and mSampleDuration are handed to callers as they are and overwritten by the
     * next call of their getter.
     */
    private final TimeStamp mSampleTime = new TimeStamp(0);
    /**
     * Last adjusted video time, used to keep adjusted video times from going backwards.
     */
    private final TimeStamp mPreviousSampleTime = new TimeStamp(0);
    /**
     * Offset set by setOffset. mOffsetStepTime carries its sign in 10-second steps, and
     * mOffsetTimePerFrame holds how much of the offset applies to the current frame.
     */
    private final TimeStamp mOffset = new TimeStamp(0);
    private final TimeStamp mRealSeekTime = new TimeStamp(0);
    private final TimeStamp mOffsetTimePerFrame = new TimeStamp(0);
    private final TimeStamp mOffsetStepTime = TimeStamp.fromSeconds(10);
    private final TimeStamp mSampleDuration = new TimeStamp(0);
    /**
     * Counts video reads since the last video seek and sets how far the offset has been phased in.
     */
    private long mFrameCount = 0;
    /**
     * Set by getTrackMediaFormat when it meets a video track; until then no track gets offset
     * handling.
     */
    private int mVideoTrack = -1;

    static {
        // Decode the obfuscated name before handing it to the dispatcher
        char[] name = new char[14];
        // Builds a 14-character name from a fixed string once, at class initialization, and passes
        // it to LogDispatcher.dispatch.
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

    @Override
    public TimeStamp getSampleDuration(int trackIndex) {
        if (!isExtractorReady()) {
            mSampleDuration.value = 0;
            return mSampleDuration;
        }

        long us = native_getSampleDurationUs(mHandle, trackIndex);
        mSampleDuration.setMillis(us);

        return mSampleDuration;
    }

    @Override
    public int getSampleFlags(int trackIndex) {
        int flags = 0;

        if (!isExtractorReady()) {
            return 0;
        }
        // The flags are ORed together, so one sample can carry both the codec-config and the
        // end-of-stream bit.
        if (native_isCodecConfig(mHandle, trackIndex)) {
            flags = flags | MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
        }
        if (native_isEndOfStream(mHandle, trackIndex)) {
            flags = flags | MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        }

        return flags;
    }

    @Override
    public TimeStamp getSampleTime(int trackIndex) {
        if (!isExtractorReady()) {
            mSampleTime.value = 0;
            return mSampleTime;
        }

        long us = native_getSamplePtsUs(mHandle, trackIndex);
        mSampleTime.setMillis(us);

        // Example with an offset of 25 s and a step of 10 s: after 0, 1, 2 and 3 video reads the
        // subtracted amount is 0, 10, 20 and 25 s. The last value is capped at the offset, so the
        // shift builds up over the first frames instead of applying all at once.
        if (mOffset.value != 0 && trackIndex == mVideoTrack) {
            mOffsetTimePerFrame.value = mOffsetStepTime.value * mFrameCount;

            if (Math.abs(mOffsetTimePerFrame.value) > Math.abs(mOffset.value)) {
                mOffsetTimePerFrame.value = mOffset.value;
            }

            mSampleTime.subtract(mOffsetTimePerFrame);

            // The previous time is floored at zero and adjusted times are held at or above it, so
            // video times do not decrease while the offset is phased in.
            if (mPreviousSampleTime.isNegative()) {
                mPreviousSampleTime.value = 0;
            }

            if (mSampleTime.isBefore(mPreviousSampleTime)) {
                mSampleTime.value = mPreviousSampleTime.value;
            }
            mPreviousSampleTime.value = mSampleTime.value;
        }

        return mSampleTime;
    }

    /**
     * Maps the native bits per sample to an Android PCM encoding: 16 becomes 16-bit integer and 32
     * becomes float. Any other size throws IllegalArgumentException with the size appended to the
     * message.
     */
    private int getAndroidPcmEncoding(int sampleSize) {
        switch (sampleSize) {
            case 16: return AudioFormat.ENCODING_PCM_16BIT;
            case 32: return AudioFormat.ENCODING_PCM_FLOAT;
            default:
                char[] message = new char[25];
                for (int i = 0; i < 25; i++) {
                    int c = "Yrwyttsvxih weqtpi wm~i> ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    message[i] = (char) c;
                }
                throw new IllegalArgumentException(CharLoopHelper.concat(message, new StringBuilder(), sampleSize));
        }
    }

    @Override
    public int getTrackCount() {
        if (!isExtractorReady()) {
            return 0;
        }

        return native_getTrackCount(mHandle);
    }

    @Override
    public MediaFormat getTrackMediaFormat(int trackIndex) {
        // Without a prepared file, an empty MediaFormat is returned rather than an exception.
        if (!isExtractorReady()) {
            return new MediaFormat();
        }

        String mime = native_getTrackMimeType(mHandle, trackIndex);
        if (mime == null) {
            char[] message = new char[22];
            for (int i = 0; i < 22; i++) {
                // Each character in the 33–127 range is moved down 37 places and wrapped modulo 94
                // back into 33–126; other characters are copied unchanged. The same step builds
                // the format keys below.
                int c = "Kix qmqi x}ti jempih> ".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            throw new RuntimeException(CharLoopHelper.concat(message, new StringBuilder(), trackIndex));
        }

        MediaFormat mediaFormat = null;

        switch (native_getTrackType(mHandle, trackIndex)) {

            case TRACK_TYPE_AUDIO:
                mediaFormat = MediaFormat.createAudioFormat(mime, native_getAudioSampleRate(mHandle, trackIndex), native_getAudioChannelCount(mHandle, trackIndex));
                // The encoding key is set only on API 24 and later, and on those versions an
                // unsupported sample size throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    char[] encodingKey = new char[12];
                    for (int i = 0; i < 12; i++) {
                        int c = "tgq1irgshmrk".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        encodingKey[i] = (char) c;
                    }
                    mediaFormat.setInteger(new String(encodingKey), getAndroidPcmEncoding(native_getAudioSampleSize(mHandle, trackIndex)));
                }
                char[] delayKey = new char[13];
                for (int i = 0; i < 13; i++) {
                    int c = "irgshiv1hipe}".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    delayKey[i] = (char) c;
                }
                // The native delay is a long, narrowed here to int.
                mediaFormat.setInteger(new String(delayKey), (int) native_getAudioEncodeDelay(mHandle, trackIndex));
                break;

            case TRACK_TYPE_VIDEO:
                // Recording the video index here is what turns on offset handling in
                // getSampleTime, read and seek, so this method must be called for the video track
                // before those.
                mVideoTrack = trackIndex;
                mediaFormat = MediaFormat.createVideoFormat(mime, native_getVideoWidth(mHandle, trackIndex), native_getVideoHeight(mHandle, trackIndex));
                char[] frameRateKey = new char[10];
                for (int i = 0; i < 10; i++) {
                    int c = "jveqi1vexi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    frameRateKey[i] = (char) c;
                }
                mediaFormat.setInteger(new String(frameRateKey), native_getVideoFrameRate(mHandle, trackIndex));
                break;
        }

        // An unknown track type leaves mediaFormat null, which yields an empty format with no
        // duration or header.
        if (mediaFormat != null) {
            // The native duration is in milliseconds and is stored multiplied by 1000, so 2500 ms
            // becomes 2500000.
            mediaFormat.setLong(StringDecoder.decodeString("hyvexmsrYw"), native_getTrackDurationMs(mHandle, trackIndex) * 1000L);

            // The header is read into a 128-byte scratch buffer, and the returned byte count sizes
            // a second direct buffer that receives exactly those bytes. A count above 128 makes
            // limit() throw IllegalArgumentException, and a negative count makes allocateDirect
            // throw.
            ByteBuffer buffer = ByteBuffer.allocateDirect(128).order(ByteOrder.nativeOrder());
            int limit = native_readHeader(mHandle, trackIndex, buffer, buffer.limit());
            final ByteBuffer csd0Buffer = ByteBuffer.allocateDirect(limit).order(ByteOrder.nativeOrder());
            ((Buffer) buffer).rewind();
            ((Buffer) buffer).limit(limit);
            csd0Buffer.put(buffer);
            ((Buffer) csd0Buffer).rewind();
            mediaFormat.setByteBuffer(StringDecoder.decodeString("gwh14"), csd0Buffer);
        } else{
            mediaFormat = new MediaFormat();
        }

        return mediaFormat;
    }

    /**
     * start and stop do no work and always report success.
     */
    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    @Override
    public StatusCode2 prepare(String filePath) {
        // An instance holds one open file at a time; preparing again before release fails.
        if (isExtractorReady()) {
            return ReaderErrors.ERROR_READ_FAILED;
        }

        // The offset, video track index and frame count are left as they were.
        mSampleTime.value = 0;
        mSampleDuration.value = 0;

        mHandle = native_create();

        if (!isExtractorReady()) {
            return ReaderErrors.ERROR_BAD_HEADER;
        }

        // A non-zero native error releases the handle, so the instance can be prepared again. The
        // error is returned wrapped in a StatusCode2.
        short error = native_prepare(mHandle, filePath);
        if (error != 0) {
            release();
            return new StatusCode2(error, false);
        }

        return StatusCode2.SUCCESS;
    }

    @Override
    public int read(int trackIndex, ByteBuffer dst, int offset) {
        int length = -1;

        if (!isExtractorReady()) {
            return length;
        }

        ((Buffer) dst).rewind();
        // The buffer is rewound and its limit is passed as the size. On success the limit is cut
        // to the returned length, so a reused buffer must have its limit restored before the next
        // read, or that read is capped at the previous length.
        length = native_read(mHandle, trackIndex, dst, offset, dst.limit());
        if (length >= 0) {
            ((Buffer) dst).limit(length);
        }
        // Every read on the video track counts as a frame, including one that returned a negative
        // length.
        if (trackIndex == mVideoTrack) {
            mFrameCount++;
        }

        return length;
    }

    @Override
    public void release() {
        if (!isExtractorReady()) {
            return;
        }

        // Clearing the handle in finally keeps it from being used again even if the native release
        // throws.
        try {
            native_release(mHandle);
        }
        finally {
            mHandle = 0;
        }
    }

    @Override
    public boolean seek(int trackIndex, TimeStamp timeUs, int mode) {
        if (!isExtractorReady()) {
            return false;
        }

        mRealSeekTime.value = timeUs.value;

        // For video, the offset is added to the target, the result is floored at zero, and the
        // phase-in counters restart. For example, seeking to 5 s with an offset of -10 s seeks to
        // 0 s.
        if (trackIndex == mVideoTrack) {
            mRealSeekTime.add(mOffset);
            if (mRealSeekTime.isNegative()) {
                mRealSeekTime.value = 0;
            }

            mFrameCount = 0;
            mPreviousSampleTime.value = 0;
        }

        // A native result of 0 means success.
        return native_seek(mHandle, trackIndex, mRealSeekTime.toSeconds(), mode) == 0;
    }

    @Override
    public boolean setOffset(TimeStamp offsetTime) {
        mOffset.value = offsetTime.value;
        // The step follows the sign of the offset: -10 s, +10 s, or 0 for a zero offset.
        // getSampleTime multiplies it by the frame count.
        if (mOffset.isNegative()) {
            mOffsetStepTime.setSeconds(-10);
        }
        else if (offsetTime.isPositive()) {
            mOffsetStepTime.setSeconds(10);
        }
        else {
            mOffsetStepTime.setSeconds(0);
        }

        return true;
    }

    private boolean isExtractorReady() {
        return mHandle != 0;
    }

    /**
     * Every native call takes the handle from native_create and relies on the Java side not
     * passing a released handle.
     */
    private native long native_create();
    private native short native_prepare(long handle, String filePath);
    private native int native_read(long handle, int trackIndex, ByteBuffer buffer, int bufferOffset, int bufferSize);
    private native int native_seek(long handle, int trackIndex, long time, int mode);
    private native int native_readHeader(long handle, int trackIndex, ByteBuffer buffer, int bufferSize);
    private native long native_getSampleDurationUs(long handle, int trackIndex);
    private native long native_getSamplePtsUs(long handle, int trackIndex);
    private native boolean native_isCodecConfig(long handle, int trackIndex);
    private native boolean native_isEndOfStream(long handle, int trackIndex);
    private native int native_getTrackCount(long handle);
    private native String native_getTrackMimeType(long handle, int trackIndex);
    private native int native_getTrackType(long handle, int trackIndex);
    private native int native_getAudioSampleRate(long handle, int trackIndex);
    private native int native_getAudioSampleSize(long handle, int trackIndex);
    private native long native_getAudioEncodeDelay(long handle, int trackIndex);
    private native int native_getVideoWidth(long handle, int trackIndex);
    private native int native_getVideoHeight(long handle, int trackIndex);
    private native int native_getVideoFrameRate(long handle, int trackIndex);
    private native int native_getAudioChannelCount(long handle, int trackIndex);
    private native long native_getTrackDurationMs(long handle, int trackIndex);
    private native void native_release(long handle);
}
