/*
 * Tracks a loss rate through a native object identified by mHandle. prepare creates it for a
 * sample rate, the add methods pass lost and total sample counts to it, and getLossRate reads the
 * rate back from it. The add methods do nothing and getLossRate returns 0.0 while mHandle is zero.
 * The static block loads the same native library as the pitch scorer.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

public class EarLoopbackLossRateStatistic implements Tag {
    private long mHandle;

    static {
        // decode the native library name and load it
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
        LogDispatcher.loadLibrary(chars);
    }

    public void addLossSamples(int lossSamples) {
        if (mHandle == 0L) {
            return;
        }
        native_addLossSamples(mHandle, lossSamples);
    }

    public void addTotalSamples(int totalSamples) {
        if (mHandle == 0L) {
            return;
        }
        native_addTotalSamples(mHandle, totalSamples);
    }

    public double getLossRate() {
        if (mHandle == 0L) {
            return 0.0d;
        }
        return native_getLossRate(mHandle);
    }

    /**
     * Any existing native object is released before a new one is created, so calling prepare again
     * does not leave the old one behind. The new handle is then prepared with the given sample
     * rate.
     */
    public void prepare(int sampleRate) {
        if (mHandle != 0L) {
            native_release(mHandle);
        }
        mHandle = native_create();
        native_prepare(mHandle, sampleRate);
    }

    /**
     * Frees the native object only if one exists.
     */
    public void release() {
        if (mHandle != 0L) {
            native_release(mHandle);
        }
    }

    private native long native_create();
    private native void native_prepare(long handle, int sampleRate);
    private native void native_addLossSamples(long handle, int lossSamples);
    private native void native_addTotalSamples(long handle, int totalSamples);
    private native double native_getLossRate(long handle);
    private native void native_release(long handle);
}
