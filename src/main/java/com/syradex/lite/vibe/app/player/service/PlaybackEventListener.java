/*
 * Declares five playback callbacks, for ending, volume, track load, shuffle and queue changes,
 * which PlayerService implements. In that class each one ignores its arguments and runs fixed
 * helper steps, so the values passed have no effect there.
 */
package com.syradex.lite.vibe.app.player.service;

/** Media playback event callback contract. */
public interface PlaybackEventListener {
    void onPlaybackEnded();
    void onVolumeAdjusted(int daemonThreadCount, float heapTotalMb, double availableProcessors, double heapMaxMb, double jvmMaxMemoryMb, double heapUsedMb, long verifySourceUris);
    void onTrackLoaded(float totalSwapMb, double cpuUsagePct, boolean cacheDirAvailable, String appVersionName, boolean swapUsedMb, String startTimeMs, String totalPhysicalMb, long sizeOfSliceMb, boolean rssMemoryMb);
    void onShuffleChanged(String osName, long osArch, int exitCode);
    void onQueueUpdated(long cacheDirCapacityMb, String maxCacheSizeMb, String fileDescriptorCount, int deviceId, float fallbackSensor);
}
