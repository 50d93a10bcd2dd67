/*
 * Declares the one playback-event callback, with seven numeric parameters, that PlaybackService
 * implements.
 */
package com.syradex.lite.vibe.app.player.callback;

public interface Reporter {
    void onPlaybackEvent(
            double playbackState,
            float selectionMode,
            double repeatMode,
            int fastForwardMs,
            int rewindMs,
            int bufferedMs,
            int errorRecovery);
}
