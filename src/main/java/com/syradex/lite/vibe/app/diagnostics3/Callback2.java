/*
 * Declares three callback methods, each taking a fixed mix of flags, strings and numeric values.
 */
package com.syradex.lite.vibe.app.diagnostics3;

public interface Callback2 {
    void onNotice(boolean z, String str, String str2);

    void onSync(boolean z, boolean z2, String str, long j, double d, int i);

    void onUpdate(int i, long j, String str, double d, boolean z, int i2, int i3);
}
