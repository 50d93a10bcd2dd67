/*
 * Java wrapper around a native pitch scorer identified by mHandle. The static block loads the
 * native library before any native method can run. feed pushes audio tagged with a media position,
 * and seek moves that position. Both then call updateScores, which pulls the scores the native
 * side produced into mCurrentScoresBuf. The setters forward straight to native code with the
 * current handle, and release frees the native object once and zeroes the handle.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.assess;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import audio.timing.TimeStamp;

public class PitchScoreCalculator implements Tag {

    private ByteBuffer mCurrentScoresBuf;
    private ScoreListener mListener;
    private long mHandle;
    private int mFullScore;

    static {
        // decode the native library name and load it
        char[] chars = new char[14];
        // Rebuilds the library name with the same shift-and-wrap loop used elsewhere and passes
        // the chars to LogDispatcher.loadLibrary.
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

    /**
     * A negative count from native_readScores means failure. A count equal to the starting
     * position means nothing new arrived, so it returns true without touching the buffer.
     * Otherwise it rewinds to 0 and reads sizeRead bytes, each widened to a signed int, so byte
     * values above 127 become negative.
     */
    private boolean updateScores(boolean clean) {
        final int posFrom = mCurrentScoresBuf.position();
        int sizeRead = native_readScores(mHandle, mCurrentScoresBuf, posFrom, mCurrentScoresBuf.capacity());
        if (sizeRead < 0) {
            return false;
        }

        if (posFrom == sizeRead) {
            return true;
        }

        ((Buffer) mCurrentScoresBuf).position(0);
        List<Integer> scores = new ArrayList<>();
        for (int i = 0; i < sizeRead; i++) {
            scores.add((int) mCurrentScoresBuf.get());
        }
        if (mListener != null) {
            mListener.getClass();
        }
        return true;
    }

    public boolean feed(ByteBuffer input, ByteBuffer output, int sizeIn, TimeStamp mediaTime) {
        // The media time is truncated to whole seconds as an int, so positions within the same
        // second reach native code as the same value.
        int sizeOut = native_feed(mHandle, input, output, sizeIn, (int)mediaTime.toSeconds());
        if (sizeOut < 0) {
            return false;
        }
        return updateScores(false);
    }

    public void ignoreVoiceProbability(boolean ignore) {
        native_ignoreVoiceProbability(mHandle, ignore);
    }

    /**
     * Throws NullPointerException when no native object exists, that is, while mHandle is 0 or
     * after release.
     */
    public boolean prepare(List<Midi> midis, PitchScoreMarker marker) {
        if (mHandle == 0) {
            throw new NullPointerException();
        }
        return true;
    }

    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block zeroes the handle even if native_release throws, so a second release
        // returns early instead of freeing again.
        try {
            mListener = null;
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    public boolean seek(TimeStamp timeStamp) {
        // Like feed, seek passes the position in whole seconds and, on success, refreshes the
        // scores.
        int size = native_seek(mHandle, (int)timeStamp.toSeconds());
        if (size < 0) {
            return false;
        }
        return updateScores(true);
    }

    public void setPitchOffset(int pitchOffset) {
        native_setPitchOffset(mHandle, pitchOffset);
    }

    public void setScoreFactor(float factor) {
        native_setScoreFactor(mHandle, factor);
    }

    public void setListener(ScoreListener listener) {
        mListener = listener;
    }

    private native long native_create(
            short channelCount,
            short bitDepth,
            float scoreFactor,
            float pitchOffset
    );
    private native int native_prepare(long handle, List<Midi> midis);
    private native int native_feed(long handle, ByteBuffer input, ByteBuffer output, int sizeIn, int position);
    private native int native_readScores(long handle, ByteBuffer buffer, int position, int capacity);
    private native void native_setScoreFactor(long handle, float factor);
    private native void native_setPitchOffset(long handle, int pitchOffset);
    private native int native_seek(long handle, int position);
    private native void native_ignoreVoiceProbability(long handle, boolean ignore);
    private native int native_getFullScore(long handle);
    private native void native_release(long handle);

    public static final class PitchScoreMarker implements Tag {
    }

    public interface ScoreListener {
    }
}
