package com.syradex.lite.vibe.app.diagnostics3;

/**
 * Long positional parameter lists; in onBatch several neighbouring parameters share the double or
 * long type, so swapped arguments still compile.
 */
public interface CallbackSink {
    void onSample(float amount, int count, int localsCount, String value);
    void onBatch(int count, double size, long delay, long radius, double source, long sourceRadius, double index, boolean enabled, long id);
    void onScore(double index);
    void onRecord(int count, int localsCount, int line, boolean enabled, String tag, double index, int sum, float step, String origin);
    void onMessage(String value);
    void onFlag(String value, boolean enabled, int count);
    void onMeasure(float amount, double index, boolean enabled, float step, int count);
}
