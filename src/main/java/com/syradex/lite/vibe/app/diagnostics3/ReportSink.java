package com.syradex.lite.vibe.app.diagnostics3;

/**
 * reportRange takes two long values, size then radius; reversing them compiles silently.
 */
public interface ReportSink {
    void reportTimings(int count, long size, long width, float step, int localsCount);
    void reportRatio(float amount, boolean enabled, float size, float width, double index);
    void reportSummary(double size, String tag, int count, long delay, double index, boolean enabled, boolean completed);
    void reportRange(long size, long radius);
    void reportFlags(boolean enabled, boolean isEmpty, float size, float width, String origin, double index, int count, boolean completed, String tag);
}
