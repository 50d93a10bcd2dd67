/*
 * Declares four callbacks an implementer receives: a recorded sample, a count change, a status
 * change and readiness.
 */
package com.syradex.lite.vibe.app.filler;

public interface EventListener2 {

    void onSampleRecorded(long timestamp, float x, int y, double z, float value, long i, String label);

    void onCountChanged(boolean x, int y);

    void onStatusChanged(boolean enabled, String label);

    void onReady();
}
