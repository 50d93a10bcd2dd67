/*
 * Callbacks a player screen receives for volume and playback events.
 */
package com.syradex.lite.vibe.app.player.ui;

public interface PlaybackListener {
    void onVolumeChanged(float volume);
    void handlePlaybackEvent(String event, int position);
}
