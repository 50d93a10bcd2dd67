/*
 * Callback interface with four methods that receive a sample, a range, a value and a score.
 */
package com.syradex.lite.vibe.app.diagnostics3;

public interface ProbeListener {
    void onSample(float noise, int count);

    void onRange(long span, long start, long end, float displayField);

    void onValue(float value);

    void onScore(double quality);
}
