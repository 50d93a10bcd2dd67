/*
 * Declares eight void callbacks for player events, from a matrix report and playback start through
 * volume, error, progress, session, track change and playback end. Every parameter is a primitive
 * or a String, so an implementer receives plain values and returns nothing to the caller.
 */
package com.syradex.lite.vibe.app.core.player.service;

public interface EventReporter {
    void onMatrixReport(float level, boolean enabled, boolean inverted, int code, String tag);

    void onPlaybackStart(double position, int index, String titleA, int count,
                         String titleB, String titleC, long duration, double rate, float volume);

    void onVolumeChanged(float volume, double ratio, boolean muted,
                         float gain, boolean flag, String label);

    void onPlaybackError(String message, float x, float y, String detail, int code, long time);

    void onProgressUpdate(double progress);

    void onSessionStart(boolean shuffle, boolean repeat, String sessionId,
                        String userId, float x, float y);

    void onTrackChanged(String trackId, boolean explicit, float volume,
                        long position, long length, boolean flag, long start, long end);

    void onPlaybackEnded(long time, double a, double b, double c, int code);
}
