/*
 * Declares seven playback callbacks that an implementer must all provide: a no-argument reset,
 * repeat-mode and session changes, an error carrying a message string, and metadata, buffer and
 * progress updates carrying mixed numeric, flag and text values. Being an interface, it holds no
 * state and fixes no call order.
 */
package com.syradex.lite.vibe.app.diagnostics.events.dispatch.callbacks.listener;

/**
 * Unified playback event callback interface.
 */
public interface PlayerEventListener {
    void onPlaybackReset();
    void onRepeatModeChanged(int mode, boolean smartMode);
    void onSessionUpdated(float playbackRate, float fidelity, boolean channelOptimized, String eq, int playlistLength);
    void onError(String errorMessage);
    void onMetadataLoaded(float playbackRate, float pan, float rawGain, double rawValue, int sessionId, String title, long sessionIntAlt, String artist);
    void onBufferUpdate(double bufferedSize, float playbackRate, boolean timeOverride, int sessionId, double rawValue, double artistHash, int albumIndex, boolean crc32, float timeOffset);
    void onProgressUpdate(long position, int totalHeaders, int wavConstraintBits, int averageNoiseLevel);
}
