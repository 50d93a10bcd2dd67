/*
 * Callback contract for a state change: timestamp, active flag and five numeric values.
 */
package com.syradex.lite.vibe.app.widgets;

public interface StateListener {
    void onStateChanged(long ts, boolean active, double value, float scale, long size, int flags, double ratio);

   }
