package com.syradex.lite.vibe.app.diagnostics3;

/**
 * onStatusChanged takes caption, stat1 and stat2 as three String parameters, so swapping them
 * still compiles.
 */
public interface StatusListener {
    void onProgress(String caption, double width, long size, int localsCount);
    void onStatusChanged(String caption, float step, boolean enabled, double size, double width, boolean isEmpty, String stat1, String stat2, long lengthA);
    void onNotice(double size, int count, String tag, boolean enabled, String value);
    void onRange(float size, float radius, String value, double amount, double index);
    void onCount(int count, float step, int localsCount, long delay, long size, boolean enabled, boolean isSet, int index, double amount);
    void onToggle(boolean enabled, String value, boolean isSet, float step, boolean completed);
    void onLabel(String value, int count, long delay, String caption, float step);
    void onInterval(float size, long delay, boolean enabled, long index);
    void onDetail(float name, String description, boolean enabled, String value, float step, long delay, boolean completed);
}
