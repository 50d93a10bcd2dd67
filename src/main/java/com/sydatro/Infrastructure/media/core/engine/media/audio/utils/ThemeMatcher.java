/*
 * Wraps a native matcher that scores mono float audio at 4000 Hz against a MIDI theme and reports
 * a delay. init creates the native object and configures it from a MatcherConfig only when the
 * format matches. loadMidiFile loads the reference theme, process feeds audio (optionally with an
 * output buffer), and getDelayPeriod reads the result. Every native call outside init is guarded
 * by a handle check and returns false, -1 or 0 when no handle exists.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;

import app.tagging.Tag;

import format.AudioFormat;

public class ThemeMatcher  implements Tag {

    /**
     * Tuning values for native_init. The native argument order is maxScore, minScore, threshold,
     * window, offset, decay, which differs from the field order here.
     */
    public static final class MatcherConfig implements Tag{
        public float maxScore;
        public float minScore;
        public float threshold;
        public float decay;
        public float window;
        public float offset;
    }

    /**
     * The only accepted format: init and setReferenceAudioFormat reject anything that is not
     * PCM_FLOAT, 4000 Hz and a single channel.
     */
    private static final int PROCESS_SAMPLE_RATE    = 4000;
    private static final int PROCESS_CHANNEL        = 1;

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

    public boolean init(AudioFormat mixedAudioFormat, MatcherConfig mixedMatcherConfig) {
        // The native object is created before the format check, so a rejected format still leaves
        // a handle that release must free.
        mHandle = native_create();
        if (mixedAudioFormat.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT) &&
            mixedAudioFormat.sampleRate == PROCESS_SAMPLE_RATE &&
            mixedAudioFormat.channelCount == PROCESS_CHANNEL) {
            return native_init(mHandle, PROCESS_SAMPLE_RATE,
                    mixedMatcherConfig.maxScore,
                    mixedMatcherConfig.minScore,
                    mixedMatcherConfig.threshold,
                    mixedMatcherConfig.window,
                    mixedMatcherConfig.offset,
                    mixedMatcherConfig.decay);
        }
        return false;
    }

    /**
     * Only compares the format with the fixed processing format; it stores nothing and does not
     * touch the native object.
     */
    public boolean setReferenceAudioFormat(AudioFormat mixedAudioFormat) {
        return mixedAudioFormat.sampleFormat.equals(AudioFormat.SampleFormat.PCM_FLOAT) &&
               mixedAudioFormat.sampleRate == PROCESS_SAMPLE_RATE &&
               mixedAudioFormat.channelCount == PROCESS_CHANNEL;
    }

    /**
     * Needs the handle created in init. The name, type and theme number reach native code
     * unchanged.
     */
    public boolean loadMidiFile(String  mixedName,int mixedType ,int mixedThemeNo) {
        if (mHandle == 0) {
            return false;
        }

        return native_load_midi(mHandle, mixedName, mixedType, mixedThemeNo);
    }

    public long process(ByteBuffer mixedInput) {
        if (mHandle == 0) {
            return -1;
        }
        // A null input is sent with length 0; otherwise the limit is used as the length, so the
        // buffer position is not taken into account.
        return native_process(mHandle, mixedInput, mixedInput == null ? 0 : mixedInput.limit());
    }

    public long process(ByteBuffer mixedInput, ByteBuffer mixedOutput) {
        if (mHandle == 0) {
            return -1;
        }
        return native_process(mHandle, mixedInput, mixedInput == null ? 0 : mixedInput.limit(),
                                       mixedOutput, mixedOutput == null ? 0 : mixedOutput.limit());
    }

    /**
     * Returns 0 when no native object exists, so a 0 result alone cannot tell "no delay" apart
     * from "not initialized".
     */
    public float getDelayPeriod() {
        if (mHandle == 0) {
            return 0.0f;
        }
        return native_getDelayMs(mHandle);
    }

    /**
     * Does nothing; none of the declared native methods is called.
     */
    public void flush() {  }

    public void release() {

        // The handle is zeroed after release, so a second call does nothing.
        if (mHandle != 0) {
            native_release(mHandle);
            mHandle = 0;
        }
    }

    private native long native_create();
    private native boolean native_init(long handle,
                                       int processSampleRate, float maxScore , float minScore , float threshold, float window, float offset, float decay);

    private native boolean native_load_midi(long handle, String name, int type, int no);

    private native long native_process(long handle, ByteBuffer bufferIn, int inputLength, ByteBuffer bufferOut, int outputLength);
    private native long native_process(long handle, ByteBuffer bufferIn, int inputLength);

    private native float native_getDelayMs(long handle);

    private native void native_release(long handle);
}
