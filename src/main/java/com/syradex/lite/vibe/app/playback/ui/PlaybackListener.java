/*
 * Declares the callbacks through which playback events reach a listener: start and pause, track
 * metadata, session state, network status, quality changes and timeouts. Each event's values
 * arrive as plain parameters, and no callback returns anything.
 */
package com.syradex.lite.vibe.app.playback.ui;

public interface PlaybackListener {

    public void onPlaybackStart(boolean shuffleEnabled, boolean repeatEnabled, float volume);

    public void onPlaybackPause(long elapsedMs, boolean showSeekUI, float seekProgress);

    public void onTrackMetadata(double trackDurationMs, String trackTitle, String album, String artist, long trackId, String albumArtUri);

    public void onSessionState(boolean hasActiveSession, boolean showNotifications);

    public void onNetworkStatus(double currentBitrateKbps, float signalStrength, double estimatedLatencyMs, int connectionQuality, String networkType, float downloadSpeedMbps, boolean unlimitedData, int networkId);

    public void onQualityChange(int qualityLevel, boolean adaptive, float targetBitrateKbps);

    public void onTimeout(boolean reloadContent, long refreshAfterMs);
}
