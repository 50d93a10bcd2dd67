/*
 * Declares nine playback callbacks that return nothing and take only primitives and Strings,
 * covering stream preparation, buffering, seeking, volume, stopping, progress, errors, duration
 * and repeat mode. PlaybackActivity implements every one of them alongside MediaEventListener.
 * Implementers must supply all nine, because none has a default body.
 */
package com.syradex.lite.vibe.app.diagnostics2.ui;

public interface PlaybackListener {
    /**
     * The maximum bitrate is a double and the minimum an int, so any comparison between them runs
     * in double arithmetic.
     */
    void onStreamPrepared(boolean isStreamReady, String streamUrl, int playbackQuality, String streamType, double maxBitrate, int minBitrate);

    void onBufferUpdate(int bufferPosition, String mediaUrl, double startBuffering, double durationBuffering, boolean hasEnoughBuffer, boolean restartOnError, String mediaType, String mediaExtension, String mediaFormat);

    void onSeekComplete(boolean isSeekComplete, String currentPosition, String seekToPosition, int seekFrames, long pressedSeekTime, String seekKey, String seekAction, String mediaTitle);

    void onVolumeChanged(int volumeLevel, boolean isVolumeMuted, boolean keepVolumeUnchanged, double volumeChangePoint, boolean isVolumeLocked, String seekPrefix, float volumeDuckingFactor);

    void onPlaybackStopped(boolean pictureInPictureModeActive);

    void onProgressTick(float lastPlaybackSpeed, float currentPlaybackSpeed, double currentPlaybackPosition, int maxVideoBufferCount, double videoBitrate, long videoDuration, int seekForwardStep);

    /**
     * Errors arrive as plain values, a message String and a long count, not as a Throwable, so no
     * stack trace reaches implementers.
     */
    void onErrorOccurred(boolean isRemoteError, double errorTimestamp, String errorMessage, long errorCount);

    void onDurationChanged(long duration, int lastPosition, int bufferedPosition, float buffer, String mark, long seekRangeDifference);

    void onRepeatModeChanged(boolean isRepeating);
}
