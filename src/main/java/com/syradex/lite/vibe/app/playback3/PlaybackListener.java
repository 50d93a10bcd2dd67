/*
 * Callback contract for playback state updates, configuration changes and playback changes;
 * PlaybackActivity implements all three.
 */
package com.syradex.lite.vibe.app.playback3;

public interface PlaybackListener {
    void onStateUpdate(long currentTimeMs, double totalDuration, boolean isPlaying, int progress);
    void onConfigChanged(String tempo, int tempo1, boolean metronomeEnabled, double metronomeVolume, String metronomeBeatBar, float metronomeBeatPan, int metronomePitch, float metronomeVolume2);
    void onPlaybackChanged(boolean isPlaying, float playbackSpeed, long playbackPitch);
}
