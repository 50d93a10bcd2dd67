/*
 * Single-method callback that delivers an error report as eight positional primitive values.
 */
package com.syradex.lite.vibe.app.core.listener;

public interface ErrorListener {
    void onErrorReported(boolean z, int i, float f, boolean z2, float f2, long j, long j2, long j3);
}
