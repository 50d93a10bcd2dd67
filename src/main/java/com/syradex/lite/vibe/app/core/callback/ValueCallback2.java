package com.syradex.lite.vibe.app.core.callback;

/**
 * Implementers get three values per call; Prxyfr1bActivity ignores all three.
 */
public interface ValueCallback2 {
    void onDataReceived(double samplingRate, int chunkTime, double interval);
}
