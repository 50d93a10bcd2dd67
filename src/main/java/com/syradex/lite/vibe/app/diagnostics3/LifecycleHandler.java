package com.syradex.lite.vibe.app.diagnostics3;

/**
 * onReset and onFinish take no arguments; the other callbacks carry their state as parameters.
 */
public interface LifecycleHandler {
    void onOpen(int count, long delay, String value, float step, int localsCount, boolean enabled);
    void onClose(String value, float step, int count, long delay, boolean enabled, float size, boolean completed, String tag);
    void onReset();
    void onUpdate(float amount, boolean enabled, String value, String tag, boolean isSet, float size, float width, String extra);
    void onFinish();
}
