/*
 * Declares a single time-update callback, implemented by CallbackActivity, carrying the current
 * position, speed and related playback values.
 */
package com.syradex.lite.vibe.app.ui.callbacks;

public interface TimeListener {
    void onTimeUpdated(int currentSec, double visibleSec, boolean usingTexture, long pitchHz, double speed);
}
