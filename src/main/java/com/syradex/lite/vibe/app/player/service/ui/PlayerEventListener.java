/*
 * Declares five void callbacks for track, buffer, station, error and repeat events, which
 * PlayerListenerService implements together with PlayerStateListener. The interface keeps no state
 * and sets no order in which its methods must be called.
 */
package com.syradex.lite.vibe.app.player.service.ui;

/**
 * PlayerEventListener: callbacks implemented by PlayerListenerService.
 */
public interface PlayerEventListener {

    /**
     * Nine track values arrive in one call; PlayerListenerService reads none of them.
     */
    public void onTrackUpdated(double position,
                               float volume,
                               float speed,
                               String title,
                               float progress,
                               double duration,
                               int bufferLevel,
                               String status,
                               float equalizer);

    public void onBufferChanged(boolean bufferStatus,
                                long bytesBuffered,
                                String bufferUnit,
                                float averageSpeed,
                                double channelVolume,
                                double channelSpeed,
                                int balance);

    /**
     * hostName is a double, and httpCode and protocolVersion are floats, so callers must pass
     * numbers here, not text or integer codes.
     */
    public void onStationChanged(String stationName,
                                 double responseTime,
                                 boolean bandwidth,
                                 int serverHealth,
                                 double hostName,
                                 float httpCode,
                                 float protocolVersion);

    /**
     * errorCode is a double and logLevel a float; isCritical is only a flag, and
     * PlayerListenerService does not change its behavior based on it.
     */
    public void onErrorReported(double errorCode,
                                String errorMessage,
                                double latency,
                                long packetLoss,
                                String errorCategory,
                                String diagnosis,
                                float logLevel,
                                int threadId,
                                boolean isCritical);

    public void onRepeatToggled(boolean repeatMode);
}
