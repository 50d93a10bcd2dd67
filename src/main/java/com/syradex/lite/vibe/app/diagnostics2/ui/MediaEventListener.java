/*
 * Declares seven callbacks that return nothing and take only primitives and Strings, one per kind
 * of media event. PlaybackActivity implements all of them alongside PlaybackListener. Any
 * implementer must supply every method, because none has a default body.
 */
package com.syradex.lite.vibe.app.diagnostics2.ui;

public interface MediaEventListener {

    void onMetadataLoaded(boolean isVideoTrackPresent, double videoFrameRate, boolean isAudioTrackPresent, float audioSampleRate, boolean isStreamLive, float screenBrightness, String title);

    void onChapterChanged(long timeSpent, boolean hasMoreChapters);

    void onSubtitleChanged(double subtitleScale, int subtitleColor, long chapterTime, float subtitlePosition, int charSize, int lineHeight, int measuredHeight, long subtitleStart, long subtitleEnd);

    void onAudioFocusChanged(boolean hasAudioFocus, float audioBalance);

    void onNetworkStateChanged(float networkPing, String cellType, String operatorName);

    void onBitrateChanged(int bitrate, float abrMinStartBitrate, int cmcdMaxBitrate);

    /**
     * Durations arrive as longs, the speed as a double and the size and aspect ratio as ints, so
     * implementers that mix them must convert explicitly.
     */
    void onVideoSizeChanged(long mediaDuration, int videoWidth, boolean isInterlaced, long processedDuration, boolean isAspectRatioFixed, double playbackSpeed, int aspectRatio);
}
