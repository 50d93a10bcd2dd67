/*
 * Declares seven void callback methods, all of which a concrete implementer must supply. Each
 * returns nothing, so the caller gets no result back from the handler.
 */
package com.syradex.lite.vibe.app.filler;

public interface PlaybackEventSink {
    void onProgress(float length, String library, double list, long time, long tag, boolean source);

    void onDurationKnown(long key, long queue, boolean create, boolean value, boolean items, float depth, String tag, long label, String track);

    void onQueueChanged(int size, String locale, boolean archive, String filename, long query, boolean input, long limit, int date, long seconds);

    void onSkipped(long timestamp, int count, String content, int result, long duration, double date, double tag);

    void onRepeatChanged(float ratio, String level, float content, String tag, boolean query);

    /**
     * The one callback here with no parameters, so it signals the event without any data.
     */
    void onStopped();

    void onShuffleChanged(boolean flag, float tag, int key, int chunk, long count, long key2);
}
