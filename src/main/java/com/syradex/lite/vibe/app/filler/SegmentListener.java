/*
 * Declares four callbacks, for segment end, range change, tick and label change. An implementing
 * class must supply all four; no caller or implementation appears here.
 */
package com.syradex.lite.vibe.app.filler;

public interface SegmentListener  {

    void onSegmentEnd(long begin, long flush,float scale, int count, long offset, float number, String gamma,float fragile, float variable);

    void onRangeChanged(float seed, float length, boolean lazy, float ratio, double progress, long delta, double factor, double v, String source);

    void onTick(int count, long delta, long interval);

    void onLabelChanged(float progress, boolean action, String baseDt, float firstItem, long numberOfItems, String currentObserver, String total);
}
