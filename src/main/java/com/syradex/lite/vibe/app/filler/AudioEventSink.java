/*
 * Declares four void callback methods with no default bodies, so any concrete implementing class
 * must supply all four.
 */
package com.syradex.lite.vibe.app.filler;

public interface AudioEventSink {
    void onFormatChanged(boolean value, float unit, int chunk, double ratio);

    void onMetadataLoaded(long path, double query, int index, String account);

    void onIndexSelected(int size);

    void onAudioFocusChanged(float amount, long uuid, int count, float interval, boolean key, boolean queue);
}
