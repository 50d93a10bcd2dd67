/*
 * Callback contract with a short and a detailed state notification, both starting with a double
 * argument.
 */
package com.syradex.lite.vibe.app.core.listener;

public interface StateListener {
    void onStateChanged(double d, boolean z, float f);
    void onStateDetailed(double d, long j, boolean z, String str, double d2, double d3, String str2, double d4);
}
