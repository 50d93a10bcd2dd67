/*
 * Declares three callbacks for buffer events: one when a stream opens, and a pair marking a
 * buffer's start and end that both take an int buffer type first.
 */
package com.syradex.lite.vibe.app.diagnostics.events.dispatch.callbacks.listener;

/**
 * Callback interface for buffer events.
 */
public interface BufferEventListener {
    void onStreamOpened(String streamId, double durationMs, int src, long channelCount, float volume, float streamTitle, boolean clientIpStr, int localPort);
    void onBufferStart(int bufferType, String trackGroup, boolean codecString);
    void onBufferEnd(int bufferType, long healthPercent, double family);
}
