/*
 * Callback contract of seven methods, each delivering one kind of event; onStart4 takes no
 * arguments and onIndexSelected takes a single int.
 */
package com.syradex.lite.vibe.app.core.listener;

public interface EventListener2 {
    void onDetailsReady(boolean z, float f, long j, String str, int i, String str2, String str3);
    void onIndexSelected(int i);
    void onLayoutComputed(int i, int i2, int i3, double d, int i4);
    void onMeasured(int i, long j, int i2, double d);
    void onNameChanged(String str);
    void onRecordAdded(String str, long j, int i, boolean z, boolean z2, String str2, long j2);
    void onStart4();
}
