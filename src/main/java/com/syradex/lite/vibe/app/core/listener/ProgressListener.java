/*
 * Single-method callback that hands a progress update to its implementor as eight positional
 * values.
 */
package com.syradex.lite.vibe.app.core.listener;

public interface ProgressListener {
    void onProgressUpdate(long j, int i, double d, boolean z, double d2, int i2, double d3, String str);
}
