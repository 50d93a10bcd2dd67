/*
 * Callback contract for four playback events (track change, start, pause and volume change), each
 * passing text, numeric and flag arguments to the implementer.
 */
package com.syradex.lite.vibe.app.player.service3;

public interface PlaybackListener {
    void onTrackChanged(String text, String extra, float ratio);
    void onPlaybackStarted(String text, long value, boolean flag, float ratio, String extra);
    void onPlaybackPaused(String text, boolean flag, float ratio, int count, boolean extraFlag);
    void onVolumeChanged(int count, String text, float ratio, String extra, boolean flag);
}
