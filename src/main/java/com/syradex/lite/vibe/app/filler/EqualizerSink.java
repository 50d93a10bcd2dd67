/*
 * Declares two void callbacks: one takes eight mixed primitive arguments, the other a single
 * double.
 */
package com.syradex.lite.vibe.app.filler;

public interface EqualizerSink {
    void onBandsChanged(float strength, int discharge, float github, float signature, float output, long delta, int capacity, float log);

    void onLevelChanged(double capacity);
}
