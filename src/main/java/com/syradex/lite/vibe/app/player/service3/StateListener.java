/*
 * Callback contract for shuffle and repeat-mode changes, which PlaybackService implements
 * alongside PlaybackListener.
 */
package com.syradex.lite.vibe.app.player.service3;

public interface StateListener {
    void onShuffleChanged(double amount, boolean flag, String text, String extra, int count, boolean extraFlag, double extraAmount, long value);
    void onRepeatModeChanged(int count);
}
