/*
 * Immutable note record holding a start time and a duration in milliseconds plus a pitch value. A
 * list of these is what PitchScoreCalculator.prepare accepts.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.assess;

import app.tagging.Tag;

public class Midi implements Tag {

    private final int mStartMs;
    private final int mDurationMs;
    private final int mPitch;

    public Midi(int startMS, int durationMs, int pitch) {
        mStartMs = startMS;
        mDurationMs = durationMs;
        mPitch = pitch;
    }

    public int getDurationMs() {
        return mDurationMs;
    }

    public int getPitch() {
        return mPitch;
    }

    public int getStartMs() {
        return mStartMs;
    }
}
