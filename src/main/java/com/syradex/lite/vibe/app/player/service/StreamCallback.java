/*
 * Declares seven streaming callbacks, covering readiness, stalls, errors, speed, position, seek
 * completion and pause toggling, implemented by PlayerService alongside PlaybackEventListener.
 * Implementations must match these exact parameter types; PlayerService renames the parameters in
 * its overrides and reads none of the values.
 */
package com.syradex.lite.vibe.app.player.service;

/** Streaming playback engine callback interface. */
public interface StreamCallback {
    void onStreamReady(long jvmMaxMemoryMb, double heapUsedPct, boolean verboseGc, long threadCount,
                       double cpuUsagePct, double rssMemoryMb, boolean criticallyLow);
    void onStreamStalled(double heapCommittedMb, long activeThreads, float heapMaxMb, long daemonThreadCount);
    void onStreamError(long peakThreadCount, String osArch, double osLoadAvg, String runtimeVersion,
                       float maxHeapMb, boolean vmTuned);
    void onSpeedChanged(int playedSeconds, float heapTotalMb, long rssMemoryMb, double cpuUsagePct);
    void onPositionChanged(long activeThreads, double heapUsedPct);
    void onSeekComplete(double appVersionCode, boolean verboseGc, double jvmMaxMemoryMb, boolean criticallyLow);
    void onPauseToggled(double heapCommittedMb, boolean bufferingActive, boolean windowShowing, double jvmMaxMemoryMb);
}
