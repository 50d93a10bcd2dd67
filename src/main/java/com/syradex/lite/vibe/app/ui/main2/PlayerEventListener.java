/*
 * Interface of seven void callbacks whose arguments are only primitives and strings. Arguments of
 * the same type, such as volume and volume2, are told apart only by position, so implementers and
 * callers must agree on the exact order.
 */
package com.syradex.lite.vibe.app.ui.main2;

public interface PlayerEventListener {
    void onPlaybackUpdate(double position, float speed, long duration, long displayDuration, float volume);

    void onPlaybackStart();

    void onStateChanged(int playbackState);

    /**
     * volume is an int here while volume2 is a float; both follow loopMode and subtitleEnabled in
     * this order.
     */
    void onConfigChanged(boolean isPlaying, String sourceUrl, String source2, double playbackSpeed, int loopMode, int volume, boolean subtitleEnabled, float volume2);

    void onBufferUpdate(long bufferedMs, String formatInfo, float playbackRate, String sourceUrl2, boolean isLive, float volume, float bitrate, int loopCount, float sourceId);

    void onFrameInfo(long frameCount, float duration, long sourceId, double totalBytes, double bufferMs, long startOffset);

    void onMetadataLoaded(int width, String title, int height, double duration, int sampleRate, double frameRate, long fileSize, double fileSize2, double duration2);
}
