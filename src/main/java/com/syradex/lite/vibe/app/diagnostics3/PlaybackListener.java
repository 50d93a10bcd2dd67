/*
 * Declares a callback interface of four void methods, named for record updates, state changes,
 * timing samples and progress. Each takes a fixed list of primitive and String values, and an
 * implementer must define all four.
 */
package com.syradex.lite.vibe.app.diagnostics3;

public interface PlaybackListener
{
    void onRecordUpdated(boolean duration, String name, double diff,
                         String assetId, double phase, String hold, float
                                 speed, String frameTime);

    void onStateChanged(int line, boolean b, String bbox_unused, int recordId,
                        boolean range, double confidence,
                        long which_unused, float startFract);

    void onTimingSample(float width, float height, long sampleId_unused,
                        double disp, double deltaTime_unused);

    void onProgress(long imgMillis, int classTime, String bbox_unused, float
                            confidence,
                        double mat, long recordId_unused, boolean endFract);
}
