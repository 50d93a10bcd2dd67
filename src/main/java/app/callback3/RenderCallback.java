/*
 * Declares six frame pipeline callbacks: start, pause, release, per-frame delivery with its index,
 * failure with a code and message, and a per-frame retry decision.
 */
package app.callback3;

import player.decode.Frame;

/**
 * Callbacks from the frame pipeline.
 */
public interface RenderCallback {
    void onRelease();
    boolean shouldRetry(Frame frame);
    void onFailed(int code, String message);
    void onPause2();
    void onFrame(int index, Frame frame);
    void onStart2();
}
