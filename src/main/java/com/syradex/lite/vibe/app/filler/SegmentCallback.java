/*
 * Declares a single abstract void method, so a lambda can implement it.
 */
package com.syradex.lite.vibe.app.filler;

public interface SegmentCallback {
    void onSegmentReady(long archive, long token, boolean key, String channel, double buffer, long delta, boolean notify, long value);
}
