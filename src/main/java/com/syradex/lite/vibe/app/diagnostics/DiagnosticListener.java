/*
 * Callback contract with four notifications for a diagnostic run: a finished sample's summary,
 * live progress with throughput, updates to the display range, and completion. The interface
 * itself enforces no call order.
 */
package com.syradex.lite.vibe.app.diagnostics;

public interface DiagnosticListener {

    void onSampleReady(String normalizedLabel, long startTimeMs, float completionPercent, int itemsProcessed, double minimumSpeedMbps, double averageSpeedMbps, boolean isFullySuccessful, float totalDurationSeconds);

    void onStatusChanged(float completionPercent, int throughputMbps, String currentFileSize);

    void onRangeUpdated(int progressMax, int batchSize, String expectedSizeText, double maximumSpeedMbps);

    void onFinished();
}
