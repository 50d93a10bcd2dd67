/*
 * Declares nine void callback methods, ranging from a single int or String argument to nine mixed
 * arguments. A concrete implementer must provide every one of them.
 */
package com.syradex.lite.vibe.app.filler;

public interface PlayerCallback {
    void onStateChanged(boolean playing, String reason);

    void onTrackUpdate(float level, String kind, boolean value, long length, double queue, double ratio, float time, long total);

    void onPlaybackChanged(boolean playing, long seconds, String path, float elapsed, float left, String kind);

    void onError(long seconds, String device, boolean value, long level);

    void onMessage(String message);

    void onBufferUpdate(long date, int segment, long days, String note, long delta, int limit, String time, double line, float amount);

    /**
     * Takes just one int, which makes it the narrowest callback here apart from onMessage.
     */
    void onIndexChanged(int position);

    void onSeek(float sinceLast, float sinceStart, long seconds, boolean archive, boolean value);

    void onVolumeChanged(boolean flag, String reason, float amount, double code, int position, boolean archive, String device, String client, boolean value);
}
