/*
 * Declares six more void player callbacks, for volume, queue, metadata, shuffle, session start and
 * seek, which PlayerListenerService implements together with PlayerEventListener. Like that
 * interface, it holds no state and requires no call order.
 */
package com.syradex.lite.vibe.app.player.service.ui;

/**
 * PlayerStateListener: further callbacks implemented by PlayerListenerService.
 */
public interface PlayerStateListener {

    /**
     * sessionId and changeId are two long identifiers that arrive with each volume change; the
     * implementer receives them, but none of its steps reads them.
     */
    public void onVolumeChanged(long sessionId,
                                double targetVolume,
                                float systemVolume,
                                boolean muted,
                                long changeId,
                                double balance);

    public void onQueueUpdated(boolean isShuffle,
                               int queueLength,
                               long updateId,
                               String source,
                               String reason,
                               boolean isOffline);

    public void onMetadataLoaded(int participantId,
                                 boolean isValid,
                                 boolean isExplicit,
                                 double rating,
                                 String artist,
                                 int releaseYear,
                                 double duration,
                                 String album,
                                 String genre);

    public void onShuffleToggled(boolean shuffleMode);

    /**
     * sessionId here is a boolean, not an identifier value, so a caller can pass only true or
     * false.
     */
    public void onSessionStarted(boolean sessionId,
                                 String userToken,
                                 String deviceId,
                                 long timestamp,
                                 boolean isLimitedOffer,
                                 boolean autoStart,
                                 float volumeLevel,
                                 double quality,
                                 String networkSpeed);

    /**
     * Positions and lengths arrive as a float, a long and three doubles; the implementer reads
     * none of them.
     */
    public void onSeekPerformed(float targetPosition,
                                double currentPosition,
                                long newPart,
                                double trackDuration,
                                double songLenth);
}
