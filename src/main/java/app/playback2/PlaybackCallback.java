/*
 * Declares playback lifecycle callbacks: prepare, begin, finish, reset, destroy, a per-index skip
 * notice, and a frame decode that returns an int and may throw InterruptedException or
 * JSONException.
 */
package app.playback2;

import org.json.JSONException;

import player.decode.Frame;

/**
 * Listener for frame playback events.
 */
public interface PlaybackCallback {
    int decode(Frame frame) throws InterruptedException, JSONException;
    void onDestroy();
    void onSkip(int record);
    void onReset();
    void onPrepare();
    void onBegin();
    void onFinish();
}
