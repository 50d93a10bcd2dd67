/*
 * Converts audio between channel counts and splits multichannel input into per-channel destination
 * buffers, all through one native object. The native handle is created when the instance is
 * constructed and freed by release. Each public method first checks the handle, null arguments and
 * zero counts in Java. On failure it logs through MotionUtilsKt.logInfo and returns false, -1 or
 * nothing. It then calls the native routine that matches the data type: float[], short[], byte[]
 * or ByteBuffer. The byte-based variants accept only PCM_16_BIT and PCM_FLOAT, which they pass as
 * the code 0 or 1 or as a bit count. After release, every method takes the handle-is-zero path.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import format.AudioFormat;

import app.game.MotionUtilsKt;

import strings.StringDecoder;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class AudioChannelConvertor implements Tag {
    private static final String TAG = "AudioChannelConvertor";

    static {
        // Shift-decodes the embedded name before passing it on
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
        LogDispatcher.load(chars);
    }

    /**
     * A single native object serves every conversion and split on this instance; 0 means that it
     * was never created or has been released.
     */
    private long mHandle = native_create();

    /**
     * frames is not checked in this overload, and the native int result is dropped, so true only
     * means that the checks passed.
     */
    public boolean convertChannel(float[] input, float[] output, int inChannels, int outChannels, int frames) {
        long handle = this.mHandle;
        if (handle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip lerhpi mw rypp"));
            return false;
        } else if (input == null || output == null) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvg AA rypp \"\" hwx AA rypp"));
            return false;
        } else if (inChannels == 0 || outChannels == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvgGlerripGsyrx AA 4 \"\" hwxGlerripGsyrx AA 4"));
            return false;
        } else {
            native_convertChannelByFloat(handle, input, output, inChannels, outChannels, frames);
            return true;
        }
    }

    public void release() {
        if (this.mHandle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv vipiewi lerhpi mw rypp"));
            return;
        }
        // mHandle is zeroed only after native_delete returns; if that call throws, the handle
        // stays set.
        native_delete(this.mHandle);
        this.mHandle = 0;
    }

    /**
     * Returns the native int result, or -1 when any check fails.
     */
    public int splitAndDuplicateChannel(ByteBuffer inputBuffer, AudioFormat.SampleFormat sampleFormat, int channels, int frameSize, int splitTime, ArrayList<ByteBuffer> destBuffers) {
        if (this.mHandle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxErhHytpmgexiGlerrip lerhpi mw rypp"));
            return -1;
        } else if (sampleFormat != AudioFormat.SampleFormat.PCM_16_BIT && sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxErhHytpmgexiGlerrip fmx tiv weqtpi rsx qexgl"));
            return -1;
        } else if (channels == 0 || splitTime == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxErhHytpmgexiGlerrip glerripGsyrx iuyep ~ivs"));
            return -1;
        } else if (destBuffers.size() != channels) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxErhHytpmgexiGlerrip hiwx fyjjivw rsx iuyep glerripw"));
            return -1;
        } else {
            ByteBuffer firstBuffer = destBuffers.get(0);
            // The native side receives a single per-buffer sample count taken from the first
            // buffer, so every destination must share its capacity; a mismatch returns -1 without
            // logging.
            for (int i = 1; i < destBuffers.size(); i++) {
                if (firstBuffer.capacity() != destBuffers.get(i).capacity()) {
                    return -1;
                }
            }
            // The shift turns bytes into bits, and capacity is divided by bytes per sample: if
            // bytesPerSample is 2, the bit count is 16 and 4096-byte buffers give 2048 samples
            // each.
            return native_splitAndDuplicateChannel(this.mHandle, inputBuffer, sampleFormat.bytesPerSample() << 3, channels, frameSize, splitTime, destBuffers, destBuffers.get(0).capacity() / sampleFormat.bytesPerSample());
        }
    }

    /**
     * The method returns nothing, so a caller cannot tell whether it ran; failures are only
     * logged, and channelCount is passed on without any check.
     */
    public void splitChannel(float[] input, ArrayList<float[]> outputChannels, int channelCount, int splitTime) {
        long handle = this.mHandle;
        if (handle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip lerhpi mw rypp"));
        } else if (input == null || outputChannels == null) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip wvg AA rypp \"\" hwx AA rypp"));
        } else if (splitTime == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip wvgGlerripGsyrx AA 4"));
        } else {
            // The native int result is discarded.
            native_splitChannel(handle, input, outputChannels, channelCount, splitTime);
        }
    }

    /**
     * Same checks as the float overload, routed to the 16-bit native routine.
     */
    public boolean convertChannel(short[] input, short[] output, int inChannels, int outChannels, int frames) {
        long handle = this.mHandle;
        if (handle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip lerhpi mw rypp"));
            return false;
        } else if (input == null || output == null) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvg AA rypp \"\" hwx AA rypp"));
            return false;
        } else if (inChannels == 0 || outChannels == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvgGlerripGsyrx AA 4 \"\" hwxGlerripGsyrx AA 4"));
            return false;
        } else {
            native_convertChannelByInt16(handle, input, output, inChannels, outChannels, frames);
            return true;
        }
    }

    /**
     * The int sampleFormat here is the 0 or 1 code chosen in the byte[] and ByteBuffer overloads
     * below, not the SampleFormat enum itself.
     */
    private native int native_convertChannelByBuffer(long handle, byte[] input, byte[] output, int inChannels, int outChannels, int frames, int sampleFormat);

    private native int native_convertChannelByByteBuffer(long handle, ByteBuffer input, ByteBuffer output, int inChannels, int outChannels, int frames, int sampleFormat);

    private native int native_convertChannelByFloat(long handle, float[] input, float[] output, int inChannels, int outChannels, int frames);

    private native int native_convertChannelByInt16(long handle, short[] input, short[] output, int inChannels, int outChannels, int frames);

    private native long native_create();

    private native void native_delete(long handle);

    /**
     * bitsPerSample and samplesPerBuffer are derived in Java from the SampleFormat and from the
     * first destination buffer's capacity.
     */
    private native int native_splitAndDuplicateChannel(long handle, ByteBuffer inputBuffer, int bitsPerSample, int channels, int frameSize, int splitTime, ArrayList<ByteBuffer> destBuffers, int samplesPerBuffer);

    private native int native_splitChannel(long handle, float[] input, ArrayList<float[]> outputChannels, int channelCount, int splitTime);

    private native int native_splitChannelByByteBuffer(long handle, ByteBuffer inputBuffer, int bitsPerSample, int channels, int splitTime, ArrayList<ByteBuffer> destBuffers, int samplesPerBuffer);

    /**
     * Compared with splitAndDuplicateChannel, this method neither rejects a splitTime of 0 nor
     * compares the destination capacities; only the first buffer sets samplesPerBuffer.
     */
    public int splitChannel(ByteBuffer inputBuffer, AudioFormat.SampleFormat sampleFormat, int channels, int splitTime, ArrayList<ByteBuffer> destBuffers) {
        if (this.mHandle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip lerhpi mw rypp"));
            return -1;
        } else if (sampleFormat != AudioFormat.SampleFormat.PCM_16_BIT && sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip fmx tiv weqtpi rsx qexgl"));
            return -1;
        } else if (channels == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip glerripGsyrx iuyep ~ivs"));
            return -1;
        } else if (destBuffers.size() != channels) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv wtpmxGlerrip hiwx fyjjivw rsx iuyep glerripw"));
            return -1;
        } else {
            return native_splitChannelByByteBuffer(this.mHandle, inputBuffer, sampleFormat.bytesPerSample() << 3, channels, splitTime, destBuffers, destBuffers.get(0).capacity() / sampleFormat.bytesPerSample());
        }
    }

    @Deprecated
    public boolean convertChannel(byte[] input, byte[] output, int inChannels, int outChannels, int frames, AudioFormat.SampleFormat sampleFormat) {
        int nativeSampleFormat;
        long handle = this.mHandle;
        if (handle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip lerhpi mw rypp"));
            return false;
        } else if (input == null || output == null) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvg AA rypp \"\" hwx AA rypp"));
            return false;
        } else if (inChannels == 0 || outChannels == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvgGlerripGsyrx AA 4 \"\" hwxGlerripGsyrx AA 4"));
            return false;
        } else {
            // 16-bit PCM maps to 0 and float maps to 1; any other format is logged and refused.
            if (sampleFormat == AudioFormat.SampleFormat.PCM_16_BIT) {
                nativeSampleFormat = 0;
            } else if (sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT) {
                nativeSampleFormat = 1;
            } else {
                String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
                MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv weqtpi x}ti rsx wyttsvx"));
                return false;
            }
            // The native int result is discarded, so true only means that the Java checks passed.
            native_convertChannelByBuffer(handle, input, output, inChannels, outChannels, frames, nativeSampleFormat);
            return true;
        }
    }

    public boolean convertChannel(ByteBuffer input, ByteBuffer output, int inChannels, int outChannels, int frames, AudioFormat.SampleFormat sampleFormat) {
        int nativeSampleFormat;
        long handle = this.mHandle;
        if (handle == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip lerhpi mw rypp"));
            return false;
        } else if (input == null || output == null) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvg AA rypp \"\" hwx AA rypp"));
            return false;
        } else if (inChannels == 0 || outChannels == 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvgGlerripGsyrx AA 4 \"\" hwxGlerripGsyrx AA 4"));
            return false;
        } else if (frames < 0) {
            String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv gsrzivxGlerrip wvgWeqtpiGsyrx @ 4"));
            return false;
        } else {
            if (sampleFormat == AudioFormat.SampleFormat.PCM_16_BIT) {
                nativeSampleFormat = 0;
            } else if (sampleFormat == AudioFormat.SampleFormat.PCM_FLOAT) {
                nativeSampleFormat = 1;
            } else {
                String tag = StringDecoder.decodeString("EyhmsGlerripGsrzivxsv");
                MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsGlerripGsrzivxsv weqtpi x}ti rsx wyttsvx"));
                return false;
            }
            // The native int result is dropped here as well.
            native_convertChannelByByteBuffer(handle, input, output, inChannels, outChannels, frames, nativeSampleFormat);
            return true;
        }
    }
}
